/*
 * Shows a full-screen popup whose grid lists dictionary entries fetched over HTTP for one of ten
 * numbered kinds, and returns the tapped entry through a Callback. Construction builds the content
 * view, which picks the title and query key from the type number, creates the shared dictList and
 * sends the request at once, before show() is called. DictResponseHandler later fills the list and
 * the grid. OptionItemClickListener reports the entry at the tapped position and dismisses the
 * popup, and tapping the background also dismisses it.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.DictModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:类型选择
 */
public class TypeSelectPopup {
    Activity activity;
    PopupWindow popupWindow;
    /**
     * When this is null, a tapped entry only closes the popup.
     */
    Callback<DictModel> callback;
    /**
     * Stays null when type is outside 1 to 10, and that null is still passed to getBaseDataList.
     */
    private String queryKey;

    /*是否包含-1：不限*/
    boolean includeAll = false;
    /**
     * Shared with DictResponseHandler, which appends to it, and with OptionItemClickListener,
     * which reads it by grid position.
     */
    List<DictModel> dictList;

    public TypeSelectPopup(Activity activity, Callback<DictModel> callback,
            int type){

        this.activity = activity;
        this.callback = callback;

        View contentView = createView(type);

        popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopupAlphaAnimation);
        // Focusable lets the popup take key input, such as back, while it is shown.
        popupWindow.setFocusable(true);
    }

    public TypeSelectPopup(Activity activity, Callback<DictModel> callback,
            int type, boolean includeAll){

        // This call has already sent the request, so includeAll is set afterwards, before the
        // handler reads it when the reply comes.
        this(activity, callback, type);

        this.includeAll = includeAll;
    }

    private View createView(int type) {
        final View contentView = View.inflate(activity,
                R.layout.popupwindow_typesofgoods, null);

        final GridView gridView = (GridView) contentView
                .findViewById(R.id.gv_container);

        final View loadingView = contentView.findViewById(R.id.ly_loading);

        contentView.setOnClickListener(new PopupDismissListener2(this));

        // Types 1 and 2 take their titles from string resources and the rest use literal text;
        // types 3 and 10 both query cargo_type, types 4 and 8 both query ship_tonnage, and only
        // type 4 switches the grid to one column.
        if (type == 1) {
            queryKey = "car_length";
            ((TextView) contentView.findViewById(R.id.tv_title))
                    .setText(R.string.typesOfGoods);
        } else if (type == 2) {
            ((TextView) contentView.findViewById(R.id.tv_title))
                    .setText(R.string.typesOfCar);
            queryKey = "car_model";
        } else if (type == 3) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("货物类型");
            queryKey = "cargo_type";
        } else if (type == 4) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("请选择吨位");
            queryKey = "ship_tonnage";
            gridView.setNumColumns(1);
        } else if (type == 5) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("请选择船舶类型");
            queryKey = "ship_model";
        } else if (type == 6) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("请选择长度");
            queryKey = "ship_length";
        } else if (type == 7) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("请选择宽度");
            queryKey = "ship_width";
        }else if (type == 8) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("请选择船舶吨位");
            queryKey = "ship_tonnage";
        }else if (type == 9) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("请选择箱型");
            queryKey = "box_type";
        } else if (type == 10) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("请选择货物类型");
            queryKey = "cargo_type";
        }

        // Created before the request is sent, so the handler always has a list to append to.
        dictList = new ArrayList<DictModel>();
        gridView.setOnItemClickListener(new OptionItemClickListener(this));

        // The handler gets the loading view and the grid so it can swap them when the reply
        // arrives.
        HttpRequest.getInstance(activity).getBaseDataList(
                queryKey,
                new DictResponseHandler(this, loadingView, gridView));

        return contentView;
    }
    public TypeSelectPopup show() {
        // Returns this, so construction and showing can be chained.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        return this;
    }
}
