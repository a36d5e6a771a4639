/*
 * Hub screen with an advert banner, a two-page grid of feature entries, four fixed buttons and a
 * news list, each action handled by a listener class bound to this activity. onCreate must run
 * initOptions before initView, because initView slices the option list into pages, and initView
 * before initData, which sets a listener on the banner found there. The on...Click methods are
 * called by those listeners and route by the user type number from AppContext. Depending on the
 * type they show a login prompt, start ChooseStatusActivity for result with request code 100, or
 * open MainActivity with an "action" extra.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.BannerModel;
import com.peldelia.returntrip.model.other.Option;
import com.peldelia.returntrip.widget.OptionPanel;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 航运中心，各功能入口
 */
public class CenterActivity extends BaseActivity {
    ConvenientBanner banner;
    ViewPager optionPager;
    LinearLayout ly1, ly2, ly4, ly5;
    List<BannerModel> banners = new ArrayList<BannerModel>();
    List<View> optionPages = new ArrayList<View>();
    /**
     * initOptions fills this list with sixteen entries, some of them null; the first eight make
     * page one and the rest make page two.
     */
    List<Option> options = new ArrayList<Option>();


    /**
     * All listeners are field initializers, so they exist before onCreate calls initOptions, which
     * references them.
     */
    View.OnClickListener centerButtonClickListener = new CenterButtonClickListener(CenterActivity.this);
    View.OnClickListener mapClickListener = new NearCarMapClickListener(CenterActivity.this);
    View.OnClickListener comingSoonListener = new ComingSoonClickListener(CenterActivity.this);
    View.OnClickListener underConstructionListener = new UnderConstructionClickListener(CenterActivity.this);
    View.OnClickListener informationListener = new InformationClickListener(CenterActivity.this);
    View.OnClickListener findCarClickListener = new FindCarClickListener(CenterActivity.this);
    View.OnClickListener discountListener = new DiscountClickListener(CenterActivity.this);
    View.OnClickListener findShipListener = new FindShipClickListener(CenterActivity.this);
    View.OnClickListener carFindGoodsListener = new CarFindGoodsClickListener(CenterActivity.this);
    View.OnClickListener shipFindGoodsListener = new ShipFindGoodsClickListener(CenterActivity.this);
    View.OnClickListener myWaybillListener = new MyWaybillClickListener(CenterActivity.this);
    View.OnClickListener authenticationListener = new AuthenticationClickListener(CenterActivity.this);
    /**
     * 初始化界面控件
     */
    private void initView() {
        showTitle("\u822a\u8fd0\u4e2d\u5fc3");
        banner = findView(R.id.convenientBanner);
        // Page one takes entries 0 to 7 and page two takes entries 8 to 15. Both are subList views
        // onto options, not copies, so at least eight entries must already be present when this
        // runs.
        View optionView1 = new OptionPanel(CenterActivity.this, options.subList(0, 8), 2, 0).getView();
        optionPages.add(optionView1);
        View optionView2 = new OptionPanel(CenterActivity.this, options.subList(8, options.size()), 2, 1).getView();
        optionPages.add(optionView2);
        optionPager = findView(R.id.vp_option);
        optionPager.setAdapter(new CenterPagerAdapter(CenterActivity.this, optionPages));
        CircleIndicator indicator = findView(R.id.indicator);
        indicator.setViewPager(optionPager);
        ly1 = findView(R.id.ly1);
        ly2 = findView(R.id.ly2);
        ly4 = findView(R.id.ly4);
        ly5 = findView(R.id.ly5);
        ly1.setOnClickListener(centerButtonClickListener);
        ly2.setOnClickListener(centerButtonClickListener);
        ly4.setOnClickListener(centerButtonClickListener);
        ly5.setOnClickListener(centerButtonClickListener);
        // The menu bar from this layout is hidden on this screen.
        findViewById(R.id.ly_menu).setVisibility(View.GONE);
    }

    /**
     * 初始化数据，广告、资讯等
     */
    private void initData() {
        // The advert request is asynchronous and its handler fills the banner later, while the
        // item click listener is attached right away.
        loadAdverts();
        banner.setOnItemClickListener(new BannerItemClickListener(CenterActivity.this));
        new NewsListLoader(CenterActivity.this).load();
    }


    final void onFindGoodsClick() {
        // Types 2 and 3 choose a role first. Every other type goes straight to MainActivity, and
        // unless the type is 1, the stored user info's type string is first overwritten with "4".
        if (AppContext.getInstance().getUserType2() == 2 || AppContext.getInstance().getUserType2() == 3) {
            Intent intent = new Intent(CenterActivity.this, ChooseStatusActivity.class);
            startActivityForResult(intent, 100);
        } else {
            if(AppContext.getInstance().getUserType2() != 1)
            AppContext.getInstance().getUserInfo().setUserType("4");
            Bundle b = new Bundle();
            b.putString("action", "\u8d27\u627e\u8f66");
            openActivity(b, MainActivity.class);
        }
    }


    final void onFindCarClick() {
        // Types 4, 5 and 6 must log in first, type 1 chooses a role, and any other type opens
        // MainActivity directly.
        if (AppContext.getInstance().getUserType2() == 4 || AppContext.getInstance().getUserType2() == 5 || AppContext.getInstance().getUserType2() == 6) {
            showDialogWithListener("\u8bf7\u5148\u767b\u5f55", "\u53d6\u6d88\u767b\u5f55", "\u73b0\u5728\u767b\u5f55", new LoginClickListener2(CenterActivity.this));
        } else {
            if (AppContext.getInstance().getUserType2() == 1) {
                Intent intent = new Intent(CenterActivity.this, ChooseStatusActivity.class);
                startActivityForResult(intent, 100);
            } else {
                Bundle b = new Bundle();
                b.putString("action", "\u8f66\u627e\u8d27");
                openActivity(b, MainActivity.class);
            }
        }
    }

	
	final void onMyWaybillClick() {
		// Only types 4 and 5 get the login prompt here, so type 6 proceeds, unlike in
		// onFindCarClick. Each of these entry methods uses its own login listener class.
		if (AppContext.getInstance().getUserType2() == 4 || AppContext.getInstance().getUserType2() == 5) {
			showDialogWithListener("\u8bf7\u5148\u767b\u5f55", "\u53d6\u6d88\u767b\u5f55", "\u73b0\u5728\u767b\u5f55", new LoginEntryClickListener(CenterActivity.this));
		} else {
            Bundle b = new Bundle();
            b.putString("action", "\u6211\u7684\u8fd0\u5355");
            openActivity(b, MainActivity.class);
		}
	}

    final void onMineClick() {
        if (AppContext.getInstance().getUserType2() == 4 || AppContext.getInstance().getUserType2() == 5) {
            showDialogWithListener("\u8bf7\u5148\u767b\u5f55", "\u53d6\u6d88\u767b\u5f55", "\u73b0\u5728\u767b\u5f55", new LoginPromptClickListener(CenterActivity.this));
        } else {
            Bundle b = new Bundle();
            b.putString("action", "\u6211");
            openActivity(b, MainActivity.class);
        }
    }
    /**
     * 初始化功能入口列表
     */
    protected void initOptions() {
        // List order sets each entry's grid position: ten entries fill indexes 0 to 9, so the last
        // two of them land on page two.
        options.add(new Option().setImageResId(R.mipmap.ship_btn_normal).setText("\u8d27\u627e\u8f66").setOnClickListener(findCarClickListener));
        options.add(new Option().setImageResId(R.mipmap.find_ship_btn_normal).setText("\u8d27\u627e\u8239").setOnClickListener(findShipListener));
        options.add(new Option().setImageResId(R.mipmap.information_btn_normal).setText("\u8d44\u8baf").setOnClickListener(informationListener));
        options.add(new Option().setImageResId(R.mipmap.company).setText("\u4f01\u4e1a\u5e93").setOnClickListener(underConstructionListener));
        options.add(new Option().setImageResId(R.mipmap.find_the_goods_btn_normal).setText("\u8f66\u627e\u8d27").setOnClickListener(carFindGoodsListener));
        options.add(new Option().setImageResId(R.mipmap.goodsl_btn_normal).setText("\u8239\u627e\u8d27").setOnClickListener(shipFindGoodsListener));
        options.add(new Option().setImageResId(R.mipmap.honor).setText("\u8bda\u4fe1\u699c").setOnClickListener(comingSoonListener));
        options.add(new Option().setImageResId(R.mipmap.preferential_btn_normal).setText("\u4f18\u60e0").setOnClickListener(discountListener));
        options.add(new Option().setImageResId(R.mipmap.my_waybill_btn_normal).setText("\u6211\u7684\u8fd0\u5355").setOnClickListener(myWaybillListener));
        options.add(new Option().setImageResId(R.mipmap.map_btn_normal).setText("\u5730\u56fe").setOnClickListener(mapClickListener));
        // The null entries pad the list to sixteen. The authentication entry sits at index 12,
        // which is the fifth slot on page two.
        options.add(null);
        options.add(null);
        options.add(new Option().setImageResId(R.mipmap.auth).setText("\u8ba4\u8bc1\u7533\u8bf7").setOnClickListener(authenticationListener));
        options.add(null);
        options.add(null);
        options.add(null);
    }

    /**
     * 加载广告数据
     */
    public void loadAdverts() {
        final HttpRequest httpRequest = HttpRequest.getInstance(this);
        // The response handler receives this activity so the reply can be applied to this screen's
        // banner.
        httpRequest.getAdverts(0, 20, "0", new BannerLoadResponseHandler(this));
    }

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        initOptions();
        initView();
        initData();
    }
}
