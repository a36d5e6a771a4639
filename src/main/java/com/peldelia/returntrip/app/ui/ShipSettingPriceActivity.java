/*
 * Lets the user build a list of box price rows, each with a type, a price and a count, and hands
 * the list back to the caller. priceList is the same list the adapter was given, so the add button
 * appends an empty row to it and then notifies the adapter to redraw. Adding a row or confirming
 * requires the last row to have all three values. Confirming also requires at least one row, then
 * returns the list under "data" with RESULT_OK.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.ShipSettingPriceAdapter;
import com.peldelia.returntrip.model.other.ShipSettingPrice;
import com.peldelia.returntrip.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ShipSettingPriceActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;

    /**
     * Shared by reference with priceAdapter; assigning a new list here instead of changing this
     * one would leave the adapter showing the old list.
     */
    private List<ShipSettingPrice> priceList;

    private Button addButton;

    private Button okButton;

    private TitleBar titleBar;

    private ShipSettingPriceAdapter priceAdapter;

    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setTitle("设置价格");
        titleBar.setBackBtn2FinishPage(this);
        recyclerView = findView(R.id.rv);
        addButton = findView(R.id.btn_add);
        okButton = findView(R.id.btn_ok);

        priceList = new ArrayList<>();
        priceAdapter = new ShipSettingPriceAdapter(this, priceList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(priceAdapter);
    }

    private void setListeners() {
        titleBar.setBackBtn2FinishPage(this);
        addButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_setting_price);
        initViews();
        setListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // Only the last row is checked before a new empty one is appended, and an empty
                // list takes its first row at once. The first empty value among type, price and
                // count is reported, in that order.
                if (!priceList.isEmpty()) {
                    if (TextUtils.isEmpty(priceList.get(priceList.size() - 1).getType())) {
                        Toast.makeText(this, "请选择已添加的箱型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(priceList.get(priceList.size() - 1).getPrice())) {
                        Toast.makeText(this, "请输入已添加的价格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(priceList.get(priceList.size() - 1).getNum())) {
                        Toast.makeText(this, "请输入已添加的数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                priceList.add(new ShipSettingPrice());
                priceAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_ok:
                // Confirming with no rows is refused; otherwise the same last-row check as adding
                // applies.
                if (priceList.isEmpty()) {
                    Toast.makeText(this, "请添加箱型", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (TextUtils.isEmpty(priceList.get(priceList.size() - 1).getType())) {
                        Toast.makeText(this, "请选择已添加的箱型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(priceList.get(priceList.size() - 1).getPrice())) {
                        Toast.makeText(this, "请输入已添加的价格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(priceList.get(priceList.size() - 1).getNum())) {
                        Toast.makeText(this, "请输入已添加的数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The cast holds because initViews always creates the list as an ArrayList.
                Intent data = new Intent().putExtra("data", (ArrayList<ShipSettingPrice>) priceList);
                setResult(RESULT_OK, data);
                finish();
                break;

        }
    }
}
