/*
 * Shows the personal center: avatar, name, verification status and rows that open other screens.
 * initViews picks the logged-in layout or the login button from getUserType2(). Each onResume
 * redraws from the shared user info through refreshUserInfo and then requests the car
 * authentication status. CarAuthResponseHandler stores a non-empty check status from that reply
 * and calls refreshUserInfo again. Most rows send user type 5 to LoginActivity instead of their
 * own screen. Switching status is started for a result, and onActivityResult reopens MainActivity
 * when the user type has changed.
 */
package com.peldelia.returntrip.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.app.ui.AgreementActivity;
import com.peldelia.returntrip.app.ui.CarSettingActivity;
import com.peldelia.returntrip.app.ui.ChooseStatusActivity;
import com.peldelia.returntrip.app.ui.InviteActivity;
import com.peldelia.returntrip.app.ui.LoginActivity;
import com.peldelia.returntrip.app.ui.MainActivity;
import com.peldelia.returntrip.app.ui.MessageActivity;
import com.peldelia.returntrip.app.ui.MyCarActivity;
import com.peldelia.returntrip.app.ui.MyComplaintActivity;
import com.peldelia.returntrip.app.ui.MyWalletAtivity;
import com.peldelia.returntrip.app.ui.ScoreActivity;
import com.peldelia.returntrip.app.ui.ServiceActivity;
import com.peldelia.returntrip.app.ui.ShipperAuthenticationActivity;
import com.peldelia.returntrip.app.ui.SourceActivity;
import com.peldelia.returntrip.enums.CheckStatus;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.UserPrefs;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.peldelia.returntrip.widget.share.SharedPopWindow;
import com.squareup.picasso.Picasso;

public class MineFragment extends BaseFragment implements View.OnClickListener{
    //车个人中心布局文件
    private CircleImageView avatar;
    private Button loginButton;
    private RelativeLayout carLayout;
    private RelativeLayout authLayout;
    private RelativeLayout walletLayout;
    private RelativeLayout sourceLayout;
    private RelativeLayout inviteLayout;
    private RelativeLayout agreementLayout;
    private RelativeLayout serviceLayout;
    private RelativeLayout settingLayout;
    private RelativeLayout arbitrationLayout;
    private RelativeLayout messageLayout;
    private RelativeLayout shareLayout;

    /**
     * Snapshot of the shared user info taken by refreshUserInfo; onActivityResult compares its
     * user type with the current one.
     */
    UserInfoModel userInfo;
    /**
     * Created on the first share tap and reused after that.
     */
    SharedPopWindow sharePopWindow;

    private TextView userName;
    private TextView statusText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //加载自定义的布局文件
        rootView = inflater.inflate(R.layout.fragment_carmine, null);
        return rootView;
    }

    /**
     * Every lookup here must run before bindClickListeners, which sets listeners on these fields
     * and would throw on any left null.
     */
    protected void initViews() {
        //初始化个人中心的控件
        avatar = (CircleImageView) findViewById(R.id.car_user_icn);
        userName = (TextView) findViewById(R.id.car_user_name);
        statusText = (TextView) findViewById(R.id.tv_states);
        authLayout = (RelativeLayout) findViewById(R.id.rl_authentication);
        walletLayout = (RelativeLayout) findViewById(R.id.rl_my_wallet);
        sourceLayout = (RelativeLayout) findViewById(R.id.rl_car_source);
        inviteLayout = (RelativeLayout) findViewById(R.id.rl_invitation);
        agreementLayout = (RelativeLayout) findViewById(R.id.rl_agreement);
        serviceLayout = (RelativeLayout) findViewById(R.id.rl_customer_service);
        settingLayout = (RelativeLayout) findViewById(R.id.rl_setting);
        loginButton = (Button) findViewById(R.id.btn_login);
        messageLayout = (RelativeLayout) findViewById(R.id.rl_message);
        arbitrationLayout = (RelativeLayout) findViewById(R.id.rl_arbitration);
        carLayout = (RelativeLayout) findViewById(R.id.rl_my_car);
        shareLayout = (RelativeLayout) findViewById(R.id.rl_shared);

        // User type 2 gets the avatar and nickname from UserPrefs plus the switch-status row
        // listener. Any other type gets the login button instead. This class gives the
        // switch-status row no listener for those types.
        if (AppContext.getInstance().getUserType2() == 2){
            Picasso.with(activity).load(ImageUrlUtils.getImageUrl(UserPrefs.getInstance(activity).getHeadPic()))
                    .placeholder(R.mipmap.default_img_normal)
                    .error(R.mipmap.default_img_normal).into(avatar);
            rootView.findViewById(R.id.rl_switch_status).setOnClickListener(this);
            loginButton.setVisibility(View.GONE);
            userName.setVisibility(View.VISIBLE);
            // refreshUserInfo sets userName to the phone number, replacing this nickname whenever
            // it runs.
            userName.setText(UserPrefs.getInstance(activity).getNickname());
        } else {
            loginButton.setVisibility(View.VISIBLE);
            userName.setVisibility(View.GONE);
        }
    }

    protected void bindClickListeners() {
        avatar.setOnClickListener(this);
        authLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        sourceLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        arbitrationLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        carLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        // The score row is looked up directly from rootView because no field holds it.
        rootView.findViewById(R.id.rl_score).setOnClickListener(this);
    }

    protected void setupRefreshAndBanner() {
    }

    /**
     * The reply goes to CarAuthResponseHandler, which may update the check status and call
     * refreshUserInfo. Its failure callback does nothing.
     */
    private void loadCarAuth(){
        HttpRequest.getInstance(getActivity()).getCarAuth(AppContext.getInstance().getAppUserId2(), new CarAuthResponseHandler(this));
    }

    /**
     * Package-private and final so that CarAuthResponseHandler can call it. It reads the user info
     * from AppContext each time, so it shows whatever was last stored there, and it retakes the
     * userInfo snapshot.
     */
    final void refreshUserInfo(){
        userInfo = AppContext.getInstance().getUserInfo();
        statusText.setText(CheckStatus.labelOf(userInfo.getCheckStatus()));
        userName.setText(userInfo.getPhone());
        // The avatar URL comes from ImageUrlUtils; Picasso shows the default image while loading
        // and on error.
        Picasso.with(activity).load(ImageUrlUtils.getImageUrl(userInfo.getPhoto()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal).into(avatar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onActivityResult is delivered before the next onResume, so userInfo still holds the
        // snapshot from before the child screen. The comparison therefore shows whether the user
        // type changed. requestCode isn't checked, so any RESULT_OK qualifies. For example, a
        // RESULT_OK from the request with code 100, with the stored user type now different,
        // reopens MainActivity with the "action" extra.
        UserInfoModel nowUserInfo = AppContext.getInstance().getUserInfo();
        if (resultCode == Activity.RESULT_OK && !userInfo.getUserType().equals(nowUserInfo.getUserType())) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "我");
            openActivity(bundle, MainActivity.class);
        }
    }

    private void gotoLogin(){
        openActivity(null, LoginActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login:
                // The session is cleared before LoginActivity opens, so the login starts from an
                // empty session.
                AppSession.getInstance().clear();
                openActivity(null, LoginActivity.class);
                break;
            case R.id.rl_score:
                openActivity(null, ScoreActivity.class);
                break;
            case R.id.rl_switch_status:
                // User type 5 is sent to login here and in most rows below. Agreement, customer
                // service, score and share open without that check.
                if (AppContext.getInstance().getUserType2() == 5){
                    gotoLogin();
                } else {
                    Intent intent = new Intent(getActivity(), ChooseStatusActivity.class);
                    // Started for a result with request code 100; the outcome is handled in
                    // onActivityResult.
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.rl_authentication:
                //车主身份认证
                if (AppContext.getInstance().getUserType2() == 5){
                    gotoLogin();
                } else {
                    openActivity(null, ShipperAuthenticationActivity.class);
                }
                break;
            case R.id.rl_my_wallet:
                //我的钱包
                if (AppContext.getInstance().getUserType2() == 5) {
                    gotoLogin();
                } else {
                    openActivity(null, MyWalletAtivity.class);
                }
                break;
            case R.id.rl_my_car:
                //我的车辆
                if (AppContext.getInstance().getUserType2() == 5) {
                    gotoLogin();
                } else {
                    openActivity(null, MyCarActivity.class);
                }
                break;
            case R.id.rl_car_source:
                //我的资源
                if (AppContext.getInstance().getUserType2() == 5) {
                    gotoLogin();
                } else {
                    openActivity(null, SourceActivity.class);
                }
                break;
            case R.id.rl_message:
                //我的信息
                if (AppContext.getInstance().getUserType2() == 5) {
                    gotoLogin();
                } else {
                    openActivity(null, MessageActivity.class);
                }
                break;
            case R.id.rl_invitation:
                //邀请好友
                if (AppContext.getInstance().getUserType2() == 5) {
                    gotoLogin();
                } else {
                    openActivity(null, InviteActivity.class);
                }
                break;
            case R.id.rl_agreement:
                //司机协议
                openActivity(null, AgreementActivity.class);
                break;
            case R.id.rl_customer_service:
                //客服
                openActivity(null, ServiceActivity.class);
                break;
            case R.id.rl_arbitration:
                //投诉仲裁
                if (AppContext.getInstance().getUserType2() == 5) {
                    gotoLogin();
                } else {
                    openActivity(null, MyComplaintActivity.class);
                }
                break;
            case R.id.rl_setting:
                //设置
                if (AppContext.getInstance().getUserType2() == 5) {
                    gotoLogin();
                } else {
                    openActivity(null, CarSettingActivity.class);
                }
                break;
            case R.id.rl_shared:
                // The pop-up is built once with fixed share text and link, and later taps reuse
                // it.
                if (sharePopWindow == null) {
                    sharePopWindow = new SharedPopWindow(getActivity(), "示例货运", "https://www.baidu.com", "");
                }
                sharePopWindow.show();
                break;
        }
    }

    /**
     * super.onResume() runs first. The screen is then redrawn from the cached user info before the
     * auth request, so the status shows at once and changes only if the reply carries a non-empty
     * check status.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
        loadCarAuth();
    }
}
