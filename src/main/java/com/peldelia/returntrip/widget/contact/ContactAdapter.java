/*
 * List adapter for contacts grouped by first letter. On every data change, notifyDataSetChanged
 * gives each named contact a sort letter (the first character of its sort key), sorts the list by
 * that letter, and rebuilds letterPositions. getPositionForLetter then answers from that map for
 * the side index. getView shows a letter header only on the first row of each group.
 */
package com.peldelia.returntrip.widget.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.contact.base.IContactAdapter;
import com.peldelia.returntrip.widget.contact.model.ContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 联系人显示列表的适配器
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer, IContactAdapter {
    /**
     * Maps a sort letter to the index of its first contact in the sorted list; rebuilt after each
     * sort.
     */
    private HashMap<String, Integer> letterPositions = new HashMap<>();
    /**
     * Compares sort letters only, so the order within a group comes from the stable sort.
     */
    private Comparator<ContactInfo> comparator = new ContactComparator(this);
    private Context context;
    private List<ContactInfo> contacts;

    public ContactAdapter(Context context) {
        this.context = context;
        contacts = new ArrayList<>();
    }

    private void buildLetterPositions() {
        if (contacts != null) {
            letterPositions.clear();

            String section;
            String prevSection;
            for (int index = 0; index < contacts.size(); ++index) {
                section = contacts.get(index).getSortLetter();
                // Row 0 compares with " ", so the first contact starts a group unless its own
                // letter is " ".
                prevSection = index - 1 >= 0 ? contacts.get(index - 1).getSortLetter() : " ";
                if (!TextUtils.equals(prevSection, section)) {
                    letterPositions.put(section, index);
                }
            }
        }

    }

    public int getPositionForLetter(String letter) {
        // Returns -1 for a letter with no contacts. For sorted letters A, A, B, "A" gives 0, "B"
        // gives 2 and "C" gives -1.
        return letterPositions.get(letter) != null ? letterPositions.get(letter).intValue() : -1;
    }

    public ContactInfo getContact(int index) {
        return contacts == null ? null : contacts.get(index);
    }

    public void setContacts(List<ContactInfo> data) {
        // Keeps the caller's list rather than a copy, and notifyDataSetChanged sorts it in place,
        // so the caller's list is reordered.
        contacts = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact, null);
            holder = new ContactViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.letterText = (TextView) convertView.findViewById(R.id.text1);
            holder.headerLayout = (FrameLayout) convertView.findViewById(R.id.ly_header);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        // Hides the header when this row shares its letter with the row above, so only a group's
        // first row shows it.
        if (position != 0 && contacts.get(position).getSortLetter().equals(contacts.get(position - 1).getSortLetter())) {
            holder.headerLayout.setVisibility(View.GONE);
        } else {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.letterText.setText(contacts.get(position).getSortLetter());
        }
        holder.nameText.setText(contacts.get(position).getName());
        return convertView;
    }

    // 数据改变的时候，重新根据下标设置标记开始的字母。
    @Override
    public void notifyDataSetChanged() {
        // A null list becomes an empty one, so getCount and the loops below have a list to work
        // on.
        if (contacts == null) contacts = new ArrayList<>();
        for (ContactInfo contact : contacts) {
            // Contacts with an empty name keep whatever sort letter they already had; the
            // comparator treats null as "".
            if (!TextUtils.isEmpty(contact.getName())) {
                contact.setSortLetter(SortKeyUtils.toSortKey(contact.getName()).substring(0, 1));
            }
        }
        // Collections.sort is stable, so contacts sharing a letter keep their incoming order.
        Collections.sort(contacts, comparator);
        // Must run after the sort, because the recorded indices refer to the sorted order.
        buildLetterPositions();
        super.notifyDataSetChanged();
    }
}
