/*
 * Compound contact picker: a list with a search header above ContactAdapter's rows, beside a
 * ContactLetterListView index. setData gives the same list to this view, as the unfiltered source,
 * and to the adapter. Each search edit reaches onSearchChanged, which updates the hint and reposts
 * filterTask one second later, cancelling any pending post, so the task runs once after typing
 * pauses. filterContacts keeps contacts whose name contains the query or, for Latin-letter
 * queries, whose pinyin initials start with it.
 */
package com.peldelia.returntrip.widget.contact;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.contact.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ContactView extends RelativeLayout {

    ContactAdapter contactAdapter;
    ListView listView;
    ContactLetterListView letterView;
    //用于handle搜索索引显示框
    private Handler handler;
    private FilterTask filterTask;
    SearchHint searchHintView;
    int searchCount;
    /**
     * The unfiltered list from setData; filterContacts needs it set before a non-empty query
     * arrives.
     */
    List<ContactInfo> contacts = null;

    public ContactView(Context context) {
        this(context, null);
    }

    public ContactView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    List<ContactInfo> filterContacts(String searchText) {
        List<ContactInfo> rcontacts = null;
        if (TextUtils.isEmpty(searchText)) {
            // An empty query returns the stored list itself, not a copy.
            rcontacts = contacts;
        } else {
            rcontacts = new ArrayList<>();
            for (ContactInfo contact : contacts) {
                // Plain substring match on the name, which is case-sensitive.
                if (contact.getName().contains(searchText)) {
                    rcontacts.add(contact);
                } else if (isAlphabetic(searchText)) {
                    //对每一个汉字取第一个位置拼音
                    StringBuffer finalContactsName = new StringBuffer();
                    for (int i = 0; i < contact.getName().length(); i++) {
                        String[] pinyinArray;
                        pinyinArray = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(contact.getName().charAt(i));
                        // Initials stop at the first character with no pinyin reading, such as a
                        // Latin letter or digit. A polyphonic character contributes its first
                        // reading.
                        if (pinyinArray == null) {
                            break;
                        } else {
                            //拼音默认首字母大写
                            finalContactsName.append(pinyinArray[0].toUpperCase().charAt(0));
                        }
                    }
                    // Both sides are upper-cased, so "zs" matches a name whose readings are
                    // "zhang" and "san" (initials "ZS").
                    if (finalContactsName.toString().startsWith(searchText.toUpperCase())) {
                        rcontacts.add(contact);
                    }
                }
            }
        }
        return rcontacts;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_contact, null);
        listView = (ListView) view.findViewById(R.id.lv_contact);
        letterView = (ContactLetterListView) view.findViewById(R.id.lv_letter);
        letterView.setOnTouchingLetterChangedListener(new LetterTouchListener(this));
        addView(view);
        // The search header is added before setAdapter, the order older ListView versions require.
        listView.addHeaderView(createSearchHeader(context));
        contactAdapter = new ContactAdapter(context);
        listView.setAdapter(contactAdapter);

        searchHintView = new SearchHint(context);
        handler = new Handler();
        filterTask = new FilterTask(this);
    }

    private View createSearchHeader(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.item_contact_search, null);
        EditText search = ((EditText) header.findViewById(R.id.et_search));
        search.addTextChangedListener(new SearchTextWatcher(this));
        return header;
    }

    private boolean isAlphabetic(String s) {
        return Pattern.compile("[a-zA-Z]*").matcher(s).matches();
    }

    final void onSearchChanged(String mailId) {
        searchHintView.setHintText(mailId);
        searchHintView.setHintVisibility(0);
        // Removing the pending post before reposting restarts the one-second wait on every edit.
        handler.removeCallbacks(filterTask);
        handler.postDelayed(filterTask, 1000);
    }

    public void setData(List<ContactInfo> data) {
        contacts = data;
        contactAdapter.setContacts(data);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        listView.setOnItemClickListener(itemClickListener);
    }

}
