/*
 * Builds field-binding adapters by reflection. a(context, type) returns null when raw is not
 * assignable to Object, and otherwise passes s the object from a.a(type) together with a name-to-t
 * map. The map comes from walking the declared fields of raw and then of each superclass until
 * Object. A field is kept when c excludes it for neither serialization nor deserialization, and
 * one r is stored under each of its names, taken from b or from an annotations.c annotation.
 * access$1100 chooses a field's adapter: g.a on an annotations.b_2 annotation is tried first, then
 * context.a.
 */
package com.google.gson.jpush.internal.a;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class q
    implements
        com.google.gson.jpush.am
{

    public q(
        com.google.gson.jpush.internal.f constructor,
        com.google.gson.jpush.j fieldNamingPolicy,
        com.google.gson.jpush.internal.s excluder )
    {
        this.a = constructor;
        this.b = fieldNamingPolicy;
        this.c = excluder;
    }

    // Prefers the adapter named by the field's annotation, else the context's adapter for the type.
    static com.google.gson.jpush.al access$1100(
            q factory,
            com.google.gson.jpush.k context,
            Field field,
            com.google.gson.jpush.a.a_2 fieldType )
    {
        com.google.gson.jpush.annotations.b_2 annotation = field
            .getAnnotation( com.google.gson.jpush.annotations.b_2.class );
        com.google.gson.jpush.al adapter;
        if ( annotation != null )
        {
            adapter = g.a( factory.a, context, fieldType, annotation );
            if ( adapter != null )
            {
                return adapter;
            }
        }
        adapter = context.a( fieldType );
        return adapter;
    }

    private List<String> a(
        Field f )
    {
        // Without an annotations.c annotation, the single name comes from b.a(f). With one, its
        // a() comes first and each b() entry follows, and only the first entry is later marked for
        // writing.
        com.google.gson.jpush.j p = b;
        com.google.gson.jpush.annotations.c sn = f
            .getAnnotation( com.google.gson.jpush.annotations.c.class );
        List list = new LinkedList();
        if ( sn == null )
        {
            String name = p.a( f );
            list.add( name );
        } else
        {
            list.add( sn.a() );
            for ( String alternate : sn.b() )
            {
                list.add( alternate );
            }
        }
        return list;
    }

    private Map<String, t> a(
            com.google.gson.jpush.k context,
            com.google.gson.jpush.a.a_2<?> type,
            Class<?> raw )
    {
        Map<String, t> result = new LinkedHashMap<String, t>();
        if( raw.isInterface() )
        {
            return result;
        }

        // declaredType keeps the type first passed in, because type is reassigned on each pass up
        // the hierarchy. It names the class in the duplicate-name error.
        Type declaredType = type.b();
        while( raw != Object.class )
        {
            Field[] fields = raw.getDeclaredFields();
            for( Field field : fields )
            {
                boolean serialize = a( field, true );
                boolean deserialize = a( field, false );
                // A field excluded in both directions is skipped and is never made accessible.
                if( serialize || deserialize )
                {
                    field.setAccessible( true );
                    Type fieldType = com.google.gson.jpush.internal.b_2.a( type.b(), raw, field.getGenericType() );
                    List<String> fieldNames = a( field );
                    t previous = null;
                    for( int i = 0, size = fieldNames.size(); i < size; ++i )
                    {
                        String name = fieldNames.get( i );
                        if( i != 0 ) serialize = false; // only serialize the default name
                        com.google.gson.jpush.a.a_2<?> fieldTypeToken = com.google.gson.jpush.a.a_2.a( fieldType );
                        boolean isPrimitive = com.google.gson.jpush.internal.af.a( (Type) fieldTypeToken.a() );
                        t boundField = new r( this, name, serialize, deserialize, context, field, fieldTypeToken, isPrimitive );
                        t replaced = result.put( name, boundField );
                        // previous keeps the first entry that any put displaces. A field whose
                        // alternate name repeats its own default name also trips this check.
                        if( previous == null ) previous = replaced;
                    }
                    // Names must be unique across the whole hierarchy. For example, if a subclass
                    // and its superclass both declare id, the subclass entry is stored first and
                    // the superclass put displaces it. The exception then joins declaredType, z
                    // and the displaced entry's g.
                    if( previous != null )
                    {
                        throw new IllegalArgumentException( declaredType
                            + z + previous.g );
                    }
                }
            }
            // Before the next pass, the superclass's generic type is resolved with the current
            // type.b() and raw, and raw follows that new type until it reaches Object.
            type = com.google.gson.jpush.a.a_2.a( com.google.gson.jpush.internal.b_2
                .a( type.b(), raw, raw.getGenericSuperclass() ) );
            raw = type.a();
        }
        return result;
    }

    private boolean a(
            Field f,
            boolean serialize )
    {
        // A field is kept for a direction only when c.a matches neither the field's class nor the
        // field itself for that direction.
        return !c.a( f.getType(), serialize )
            && !c.a( f, serialize );
    }

    @Override
    public <T> com.google.gson.jpush.al<T> a(
            com.google.gson.jpush.k context,
            com.google.gson.jpush.a.a_2<T> type )
    {
        Class<? super T> raw = type.a();

        if( !Object.class.isAssignableFrom( raw ) )
        {
            return null; // it's a primitive!
        }

        com.google.gson.jpush.internal.ae constructor = this.a.a( type );
        return new s<T>( constructor, a( context, type, raw ), (byte) 0 );
    }

    /**
     * This field is not private and is read through factory.a in access$1100.
     */
    final com.google.gson.jpush.internal.f a;
    private final com.google.gson.jpush.j b;
    private final com.google.gson.jpush.internal.s c;

    private static final String z;

    // Decodes the masked separator string.
    static
    {
        // Each character is XORed with a key chosen by index % 5, so the five keys repeat along
        // the string. z then joins the duplicate-name message.
        char chars[] = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if( length <= 1 || length > index ) do
        {
            char ch = chars[index];
            int key;
            switch( index % 5 )
            {
            case 0: // '\0'
                key = 56;
                break;

            case 1: // '\001'
                key = 125;
                break;

            case 2: // '\002'
                key = 111;
                break;

            case 3: // '\003'
                key = 51;
                break;

            default:
                key = 25;
                break;
            }
            chars[index] = (char)(ch ^ key);
            index++;
        } while( length != 0 && length > index );
        z = (new String( chars )).intern();
    }
}
