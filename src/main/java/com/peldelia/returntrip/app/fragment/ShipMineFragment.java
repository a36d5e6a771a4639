/*
 * Builds the account page for the ship side. Each row opens its own screen, and most rows open
 * login instead when getUserType2 returns 6. onResume redraws the header from the user info held
 * in AppContext and then asks the server for the ship authentication status; a non-empty status is
 * written back into that user info and the header is drawn again. Changing role goes through
 * ChooseStatusActivity, and onActivityResult reopens MainActivity if the user type changed.
 */
package com.peldelia.returntrip.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.peldelia.returntrip.app.ui.MyComplaintActivity;
import com.peldelia.returntrip.app.ui.MyShipActivity;
import com.peldelia.returntrip.app.ui.MyWalletAtivity;
import com.peldelia.returntrip.app.ui.ScoreActivity;
import com.peldelia.returntrip.app.ui.ServiceActivity;
import com.peldelia.returntrip.app.ui.ShipperAuthenticationActivity;
import com.peldelia.returntrip.app.ui.SourceShipActivity;
import com.peldelia.returntrip.enums.CheckStatus;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.ShipIdentityModel;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.utils.UserPrefs;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.peldelia.returntrip.widget.share.SharedPopWindow;
import com.squareup.picasso.Picasso;

public class ShipMineFragment extends BaseFragment implements OnClickListener {
	private RelativeLayout authenticationLayout;
	private RelativeLayout walletLayout;
	private RelativeLayout shipLayout;
	private RelativeLayout carSourceLayout;
	private RelativeLayout invitationLayout;
	private RelativeLayout agreementLayout;
	private RelativeLayout serviceLayout;
	private RelativeLayout settingLayout;
	private RelativeLayout mediationLayout;
	private RelativeLayout shareLayout;
	private TextView userNameView;
	private TextView statusView;
	private CircleImageView userIconView;
	private Button loginButton;
	private RelativeLayout messageLayout;
	private RelativeLayout pointsLayout;
	/**
	 * Created on the first share tap and reused after that.
	 */
	SharedPopWindow sharePopWindow;

	/**
	 * Snapshot taken by refreshView. onActivityResult compares its user type with the current one,
	 * so refreshView must have run before a result arrives.
	 */
	UserInfoModel userInfo;

	@Override
	protected void initViews() {
		shipLayout = (RelativeLayout) findViewById(R.id.rl_my_ship);
		pointsLayout = (RelativeLayout) findViewById(R.id.rl_my_points);
		messageLayout = (RelativeLayout) findViewById(R.id.rl_message);
		userIconView = (CircleImageView) findViewById(R.id.car_user_icn);
		userNameView = (TextView) findViewById(R.id.car_user_name);
		statusView = (TextView) findViewById(R.id.tv_states);
		authenticationLayout = (RelativeLayout) findViewById(R.id.rl_authentication);
		walletLayout = (RelativeLayout) findViewById(R.id.rl_my_wallet);
		carSourceLayout = (RelativeLayout) findViewById(R.id.rl_car_source);
		invitationLayout = (RelativeLayout) findViewById(R.id.rl_invitation);
		agreementLayout = (RelativeLayout) findViewById(R.id.rl_agreement);
		serviceLayout = (RelativeLayout) findViewById(R.id.rl_customer_service);
		mediationLayout = (RelativeLayout) findViewById(R.id.rl_my_mediation);
		settingLayout = (RelativeLayout) findViewById(R.id.rl_setting);
		loginButton = (Button) findViewById(R.id.btn_login);
		shareLayout = (RelativeLayout) findViewById(R.id.rl_shared);
	}

	@Override
	protected void bindClickListeners() {
		// rl_switch_status is not bound here; refreshView binds it only when getUserType2 returns
		// 3.
		userIconView.setOnClickListener(this);
		authenticationLayout.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		shipLayout.setOnClickListener(this);
		carSourceLayout.setOnClickListener(this);
		invitationLayout.setOnClickListener(this);
		agreementLayout.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		pointsLayout.setOnClickListener(this);
		mediationLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
	}

	@Override
	protected void setupRefreshAndBanner() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		// Reopens the main screen with action "我" when the result is RESULT_OK and the snapshot's
		// user type differs from the fresh one. Only resultCode and the user type are checked.
		UserInfoModel userInfo2 = AppContext.getInstance().getUserInfo();
		if (resultCode == Activity.RESULT_OK
				&& !userInfo.getUserType().equals(userInfo2.getUserType())) {
			Bundle bundle = new Bundle();
			bundle.putString("action", "我");
			openActivity(bundle, MainActivity.class);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// The session is cleared before the login screen opens, so login starts from a
			// signed-out state.
			AppSession.getInstance().clear();
			openActivity(null, LoginActivity.class);
			break;
		case R.id.rl_switch_status:
			// The result for request code 100 comes back to onActivityResult.
			startActivityForResult(new Intent(getActivity(),
					ChooseStatusActivity.class), 100);
			break;
		case R.id.rl_authentication:
			// 身份认证
			if (AppContext.getInstance().getUserType2() == 6) {
				openLogin();
			} else {
				openActivity(null, ShipperAuthenticationActivity.class);
			}
			break;
		case R.id.rl_my_wallet:
			// 我的钱包
			if (AppContext.getInstance().getUserType2() == 6) {
				openLogin();
			} else {
				openActivity(null, MyWalletAtivity.class);
			}

			break;
		case R.id.rl_car_source:
			// 车源监控
			if (AppContext.getInstance().getUserType2() == 6) {
				openLogin();
			} else {
				openActivity(null, SourceShipActivity.class);
			}
			break;
		case R.id.rl_message:
			// 我的消息
			if (AppContext.getInstance().getUserType2() == 6) {
				openLogin();
			} else {
				openActivity(null, MessageActivity.class);
			}
			break;
		case R.id.rl_invitation:
			// 邀请有礼
			if (AppContext.getInstance().getUserType2() == 6) {
				openLogin();
			} else {
				openActivity(null, InviteActivity.class);
			}
			break;
		case R.id.rl_agreement:
			// 协议
			openActivity(null, AgreementActivity.class);
			break;
		case R.id.rl_customer_service:
			// 客服中心
			openActivity(null, ServiceActivity.class);
			break;
		case R.id.rl_setting:
			// 个人设置
			if (AppContext.getInstance().getUserType2() == 6) {
				openLogin();
			} else {
				openActivity(null, CarSettingActivity.class);
			}
			break;
		case R.id.rl_shared:
			// 分享
			if (sharePopWindow == null) {
				sharePopWindow = new SharedPopWindow(getActivity(), "海陆物流",
						"https://www.baidu.com", "");
			}
			// The popup's content is fixed when it is first created and reused on every tap.
			sharePopWindow.show();
			break;
		case R.id.rl_my_ship:
			// 我的船
			if (AppContext.getInstance().getUserType2() == 6) {
				openLogin();
			} else {
				openActivity(null, MyShipActivity.class);
			}
			break;
		case R.id.rl_my_points:
			// 我的积分
			openActivity(null, ScoreActivity.class);
			break;
		case R.id.rl_my_mediation:
			// 我的调解
			openActivity(null, MyComplaintActivity.class);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is kept in the inherited field, and refreshView looks up rl_switch_status
		// through it.
		rootView = inflater.inflate(R.layout.fragment_shipmine, null);
		return rootView;
	}

	@Override
	public void onResume() {
		// Redraws from local data first so the page is filled at once. It then fetches the status,
		// which triggers a second redraw when the reply carries a non-empty status.
		super.onResume();
		refreshView();
		loadShipAuth();
	}

	/**
	 * Failures are ignored, and the status from the last redraw stays. A success counts only when
	 * resultMessage equals "success", and resultData is then parsed into ShipIdentityModel.
	 */
	private void loadShipAuth() {
		HttpRequest.getInstance(getActivity()).getAuthShip(
				AppContext.getInstance().getAppUserId2(),
				new CustomAsyncResponehandler() {
					@Override
					public void onFailure(Throwable arg0, String arg1) {
					}

					@Override
					public void onSuccess(ResponeModel responeModel) {
						if (responeModel.getResultMessage().equals("success")) {
							ShipIdentityModel model = JsonUtils.parseObject(
									responeModel.getResultData(),
									ShipIdentityModel.class);
							// An empty status leaves the stored one. A non-empty status updates
							// the user info that refreshView reads, and the header is redrawn from
							// it.
							if (!TextUtils.isEmpty(model.getCheckStatus())) {
								AppContext.getInstance().getUserInfo()
										.setCheckStatus(model.getCheckStatus());
								refreshView();
							}
						}
					}
				});
	}

	/**
	 * Reads user info from AppContext on every call, replaces the userInfo snapshot, and maps its
	 * check status to a label through CheckStatus.labelOf.
	 */
	final void refreshView() {
		userInfo = AppContext.getInstance().getUserInfo();
		statusView.setText(CheckStatus.labelOf(userInfo.getCheckStatus()));

		// For type 3, the header shows the avatar from the stored head picture, with the default
		// image while it loads or if it fails. It shows the nickname, or the phone number when the
		// nickname is empty, hides the login button and makes the role switch row clickable. Any
		// other type shows only the login button.
		if (AppContext.getInstance().getUserType2() == 3) {
			Picasso.with(activity)
					.load(ImageUrlUtils.getImageUrl(UserPrefs.getInstance(activity)
							.getHeadPic()))
					.placeholder(R.mipmap.default_img_normal)
					.error(R.mipmap.default_img_normal).into(userIconView);

			rootView.findViewById(R.id.rl_switch_status).setOnClickListener(
					this);

			loginButton.setVisibility(View.GONE);
			userNameView.setVisibility(View.VISIBLE);
			userNameView.setText(TextUtils.isEmpty(UserPrefs
					.getInstance(activity).getNickname()) ? UserPrefs
					.getInstance(activity).getPhoneNumber() : UserPrefs
					.getInstance(activity).getNickname());

		} else {
			loginButton.setVisibility(View.VISIBLE);
			userNameView.setVisibility(View.GONE);
		}
	}

	private void openLogin() {
		openActivity(null, LoginActivity.class);
	}
}
