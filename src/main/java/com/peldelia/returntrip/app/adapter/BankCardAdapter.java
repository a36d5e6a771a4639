/*
 * Displays bank cards in a RecyclerView. Each MyBankCarModel row shows the full account number and
 * a card name that BankCardFormatter produces from the first six characters. onCreateViewHolder
 * inflates item_bank_card and caches its views in a BankCardViewHolder. onBindViewHolder casts
 * that holder back and fills it.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.MyBankCarModel;
import com.peldelia.returntrip.utils.BankCardFormatter;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount reads its size directly, so the list must not be null.
     */
    private List<MyBankCarModel> list;

    public BankCardAdapter(Context context, List<MyBankCarModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 卡名由卡号前6位得出
        char[] chars = list.get(position).getAccno().substring(0, 6).toCharArray();
        // chars holds the first six characters of the account number, which must be at least six
        // long or substring throws; they are passed to format with 0 as the second argument.
        String cardName = BankCardFormatter.format(chars, 0);
        BankCardViewHolder vh = (BankCardViewHolder) holder;
        vh.tvCardName.setText(cardName);
        vh.tvCardNumber.setText(list.get(position).getAccno());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card, parent, false);
        return new BankCardViewHolder(view);
    }

    /**
     * Static, so it keeps no reference to the adapter. tvCardType and ivCardLogo are looked up
     * here but onBindViewHolder does not fill them.
     */
    public static class BankCardViewHolder extends RecyclerView.ViewHolder {

        TextView tvCardName;
        private TextView tvCardType;
        TextView tvCardNumber;
        private ImageView ivCardLogo;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            tvCardName = (TextView) itemView.findViewById(R.id.tv_card_name);
            tvCardType = (TextView) itemView.findViewById(R.id.tv_card_type);
            tvCardNumber = (TextView) itemView.findViewById(R.id.tv_card_number);
            ivCardLogo = (ImageView) itemView.findViewById(R.id.iv_card_logo);
        }
    }
}
