/*
 * Builds the home screen: a title bar, an advert carousel, a two-page pager of shortcut options
 * with a dot indicator, and four bottom entries that share one click dispatcher. onCreate fixes
 * the order: applyTransition fills the option list, initView slices it into pages and binds the
 * views, initData requests adverts and attaches the banner click handler, then news loading and
 * location start. The goTo methods route each shortcut by the user type held in AppContext to a
 * login prompt, an authentication dialog, the status chooser or MainActivity with an "action" tab
 * name. Location results come back through onLocationResult, and onDestroy stops location.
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
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.enums.CheckStatus;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.BannerModel;
import com.peldelia.returntrip.model.other.Option;
import com.peldelia.returntrip.utils.LocationHelper;
import com.peldelia.returntrip.utils.LocationResultCallback;
import com.peldelia.returntrip.widget.OptionPanel;
import com.peldelia.returntrip.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 主界面
 */
public class NewMainActivity extends BaseActivity implements LocationResultCallback
{

    //轮播banner
    ConvenientBanner convenientBanner;
    //广告数据
    List<BannerModel> banners = new ArrayList<>();
    //选项页面（选项分页 目前为两页）
    List<View> optionPages = new ArrayList<>();
    //选项面板中的选项
    List<Option> options = new ArrayList<>();
    ViewPager optionPager;
    LinearLayout lyChooseCargo;
    LinearLayout lyChooseShip;
    LinearLayout lyShipping;
    LinearLayout lyMine;

    //以上控件 快捷入口
    View.OnClickListener mainClickListener = new MainClickDispatcher(this);

    //==========快捷方法=================================
    View.OnClickListener nearCarListener = new NearCarClickListener2(this);

    //资讯
    View.OnClickListener newsListener = new NewsClickListener(this);
    //保险
    View.OnClickListener insuranceListener = new InsuranceClickListener(this);
    //货找车
    View.OnClickListener findCarListener = new FindCarClickListener2(this);

    //优惠
    View.OnClickListener promotionListener = new PromotionClickListener(this);

    /**
     * Every listener field is built once with this activity during construction, so all of them
     * already exist when applyTransition attaches them to options.
     */
    View.OnClickListener findShipListener = new FindShipClickListener2(this);


    View.OnClickListener carFindCargoListener = new CarFindCargoClickListener(this);
    View.OnClickListener shipFindCargoListener = new ShipFindCargoClickListener(this);

    View.OnClickListener centerListener = new CenterClickListener(this);

    View.OnClickListener messageListener = new MessageClickListener(this);

    View.OnClickListener orderListener = new OrderClickListener(this);

    private void initView()
    {
        ((TitleBar) findView(R.id.title)).setTitle("海陆物流");
        // Must be assigned here before initData runs, because initData calls
        // setOnItemClickListener on this banner.
        convenientBanner = findView(R.id.convenientBanner);

        //此处暂时按八个进行分页（目前有两页）
        View optionPage1 = new OptionPanel(this, options.subList(0, 8), 2, 0).getView();
        // Page one takes indices 0 to 7 and page two the rest; with the 16 entries from
        // applyTransition, page two gets indices 8 to 15. If applyTransition had not run first,
        // subList(0, 8) would throw IndexOutOfBoundsException.
        optionPages.add(optionPage1);
        View optionPage2 = new OptionPanel(this,
                options.subList(8, options.size()), 2, 1).getView();
        optionPages.add(optionPage2);

        optionPager = findView(R.id.vp_option);
        optionPager.setAdapter(new BannerPagerAdapter(this, optionPages));
        CircleIndicator indicator = findView(R.id.indicator);
        // The indicator is attached after the adapter is set, so it reads the two pages from the
        // pager.
        indicator.setViewPager(optionPager);


        lyChooseCargo = findView(R.id.ly1);
        lyChooseShip = findView(R.id.ly2);
        lyShipping = findView(R.id.ly4);
        lyMine = findView(R.id.ly5);

        // All four bottom entries share mainClickListener, which receives the clicked view to tell
        // them apart.
        lyChooseCargo.setOnClickListener(mainClickListener);
        lyChooseShip.setOnClickListener(mainClickListener);
        lyShipping.setOnClickListener(mainClickListener);
        lyMine.setOnClickListener(mainClickListener);

    }

    private void initData()
    {
        loadAdverts(); //加载广告信息
        convenientBanner.setOnItemClickListener(new BannerClickListener(this));

    }


    //========================点击事件响应============================

    final void goToSelectPath()
    {
        // User type 1 needs a checked status before the route form opens; types 2 and 3 go to the
        // status chooser with request code 100; any other value sends the user to login. For
        // example, type 1 with an unchecked status gets the dialog whose confirm button uses
        // ShipperAuthClickListener2.
        if (AppContext.getInstance().getUserType2() == 1)
        {
            if (CheckStatus.CHECKED.code.equals(AppContext.getInstance().getUserInfo().getCheckStatus()))
            {
                //认证通过
                openActivity(null, SelectPathformActivity.class);
                overridePendingTransition(R.anim.activity_enter_top, R.anim.activity_hold);

            } else
            {
                //未认证
                showDialogWithListener("需认证通过后才可操作", "暂时不认证", "马上去认证", new ShipperAuthClickListener2(this));
            }

        } else if (AppContext.getInstance().getUserType2() == 2
                || AppContext.getInstance().getUserType2() == 3)
        {
            //跳转到选态页面
            startActivityForResult(new Intent(this, ChooseStatusActivity.class), 100);

        } else
        {
            openActivity(null, LoginActivity.class);
            showToast("请先登录");
        }
    }

    final void goToFindCargo()
    {
        // Types 4, 5 and 6 get a login prompt and type 1 goes to the status chooser. Every other
        // type, including 2 and 3, opens MainActivity with action "车找货".
        if (AppContext.getInstance().getUserType2() == 4
                || AppContext.getInstance().getUserType2() == 5
                || AppContext.getInstance().getUserType2() == 6)
        {
            //需先登录
            showDialogWithListener("请先登录", "取消登录", "现在登录", new MainLoginClickListener(this));

        } else if (AppContext.getInstance().getUserType2() == 1)
        {
            //跳转到选态页面
            startActivityForResult(new Intent(this, ChooseStatusActivity.class), 100);

        } else
        {
            Bundle b = new Bundle();
            b.putString("action", "车找货"); //此处传递主选项卡的指令
            openActivity(b, MainActivity.class);
        }
    }

    final void goToMyWaybill()
    {
        // Only types 4 and 5 are asked to log in here, so type 6 opens MainActivity directly,
        // unlike in goToFindCargo.
        if (AppContext.getInstance().getUserType2() == 4
                || AppContext.getInstance().getUserType2() == 5)
        {
            //需先登录
            showDialogWithListener("请先登录", "取消登录", "现在登录", new MyOrderLoginClickListener(this));
        } else
        {
            Bundle b = new Bundle();
            b.putString("action", "我的运单"); //此处传递主选项卡的指令
            openActivity(b, MainActivity.class);
        }
    }

    final void goToMine()
    {
        // Same 4-or-5 check as goToMyWaybill, but the action passed selects the "我" tab.
        if (AppContext.getInstance().getUserType2() == 4
                || AppContext.getInstance().getUserType2() == 5)
        {
            //需先登录
            showDialogWithListener("请先登录", "取消登录", "现在登录", new ProfileLoginClickListener(this));
        } else
        {
            Bundle b = new Bundle();
            b.putString("action", "我"); //此处传递主选项卡的指令
            openActivity(b, MainActivity.class);
        }
    }

    //定位结果回调
    @Override
    public void onLocationResult(String cityName, boolean success)
    {
        // Closes the "正在定位" loading shown in onCreate, whether or not location succeeded.
        dismissLoading();
        if (success)
        {
            // On success the city goes into the static AppConfig.city; on failure cityName carries
            // the message that is shown as a toast.
            AppConfig.city = cityName;

        } else
        {
            showToast(cityName);
        }
    }

    /**
     * 添加快捷入口的集合
     */
    protected void applyTransition()
    {

        // Insertion order decides placement: indices 0 to 7 form page one and index 8 onward form
        // page two.
        options.add(new Option().setImageResId(R.mipmap.ship_btn_normal).setText("货找车").setOnClickListener(findCarListener));
        options.add(new Option().setImageResId(R.mipmap.find_ship_btn_normal).setText("货找船").setOnClickListener(findShipListener));
        options.add(new Option().setImageResId(R.mipmap.shipping_btn_normal).setText("航运中心").setOnClickListener(centerListener));
        options.add(new Option().setImageResId(R.mipmap.preferential_btn_normal).setText("优惠").setOnClickListener(promotionListener));
        options.add(new Option().setImageResId(R.mipmap.find_the_goods_btn_normal).setText("车找货").setOnClickListener(carFindCargoListener));
        options.add(new Option().setImageResId(R.mipmap.goodsl_btn_normal).setText("船找货").setOnClickListener(shipFindCargoListener));
        options.add(new Option().setImageResId(R.mipmap.insurance_supermarketl_btn_normal).setText("保险超市").setOnClickListener(insuranceListener));
        options.add(new Option().setImageResId(R.mipmap.my_waybill_btn_normal).setText("我的运单").setOnClickListener(orderListener));
        options.add(new Option().setImageResId(R.mipmap.map_btn_normal).setText("地图").setOnClickListener(nearCarListener));
        options.add(new Option().setImageResId(R.mipmap.information_btn_normal).setText("资讯").setOnClickListener(newsListener));
        //未加注
        options.add(null);
        options.add(null);


        // "提醒" lands at index 12, after the two nulls at 10 and 11. The three nulls after it bring
        // the list to 16 entries, eight per page.
        options.add(new Option().setImageResId(R.mipmap.remind_btn_normal).setText("提醒").setOnClickListener(messageListener));

        options.add(null);
        options.add(null);
        options.add(null);
    }

    public void loadAdverts()
    {
        // Requests adverts with the arguments 0, 20 and "0"; BannerLoadHandler receives the
        // response.
        HttpRequest.getInstance(this).getAdverts(0, 20, "0", new BannerLoadHandler(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        // applyTransition must precede initView and initView must precede initData, because each
        // step reads what the one before it set.
        applyTransition();
        initView();
        initData();
        new NewsLoader(this).loadNews();
        // The loading dialog stays up until onLocationResult dismisses it.
        showLoading("正在定位");
        LocationHelper.getInstance().startLocation(this);
    }

    @Override
    protected void onDestroy() {
        // Stops location for this callback before super.onDestroy, pairing with startLocation in
        // onCreate.
        LocationHelper.getInstance().stopLocation(this);
        super.onDestroy();
    }
}
