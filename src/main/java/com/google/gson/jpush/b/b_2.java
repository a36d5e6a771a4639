/*
 * Rewrites a reader's peeked code inside u's a(a_2) hook. A reader of type h goes to its own o()
 * method. Any other reader with a stored code of 13, 12 or 14 has it replaced by 9, 8 or 10, and
 * any other code raises an IllegalStateException.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u;

final class b_2 extends u
{

    @Override
    public final void a(a_2 reader)
    {
        // A reader of type h is handled entirely by its own o() call, so the rewrite below runs
        // only for other readers.
        if(reader instanceof h)
        {
            ((h)reader).o();
            return;
        }
        int peeked = reader.i;
        // When i is 0, the code comes from access$1900 instead. For example, i = 0 with
        // access$1900 yielding 12 ends with i set to 8.
        if(peeked == 0)
            peeked = a_2.access$1900(reader);
        if(peeked == 13)
        {
            reader.i = 9;
            return;
        }
        if(peeked == 12)
        {
            reader.i = 8;
            return;
        }
        if(peeked == 14)
        {
            reader.i = 10;
            return;
        } else
        {
            // The message interleaves z[1], z[0], z[2] and z[3] with four values read from the
            // reader.
            throw new IllegalStateException((new StringBuilder()).append(z[1]).append(reader.f()).append(z[0]).append(a_2.access$2000(reader)).append(z[2]).append(reader.u()).append(z[3]).append(reader.q()).toString());
        }
    }

    private static final String[] z;

    // Decodes the masked message strings.
    static
    {
      // Each pass XORs source with keys that repeat every five characters. The state switch then
      // fills slots 0, 1, 2 and 3 in turn and leaves the loop after slot 3.
      String decoded[] = new String[4];
      String source = "";
      int slot = 0;
      int state = -1;
      decoding:
      do
      {
          char chars[] = source.toCharArray();
          int length = chars.length;
          int index = 0;
          if(length <= 1 || length > index)
              do
              {
                  char ch = chars[index];
                  char key;
                  switch(index % 5)
                  {
                  case 0: // '\0'
                      key = 'T';
                      break;

                  case 1: // '\001'
                      key = 'o';
                      break;

                  case 2: // '\002'
                      key = '\033';
                      break;

                  case 3: // '\003'
                      key = '\013';
                      break;

                  default:
                      key = '?';
                      break;
                  }
                  chars[index] = (char)(ch ^ key);
                  index++;
              } while(length != 0 && length > index);

          String s1 = (new String(chars)).intern();
          switch(state)
          {
          case 0: // '\0'
              decoded[slot] = s1;
              state = 1;
              slot = 2;
              source = "";
              break;

          case 1: // '\001'
              decoded[slot] = s1;
              state = 2;
              slot = 3;
              source = "";
              break;

          case 2: // '\002'
              decoded[slot] = s1;
              break decoding;

          default:
              decoded[slot] = s1;
              state = 0;
              slot = 1;
              source = "";
              break;
          }
      } while(true);
      z = decoded;
    }
}
