/*
 * Personal-center page that shows the current user's avatar, phone number and check-status label,
 * and routes taps on its rows to other screens. User info is cached from AppContext in
 * onCreateView, and initViews reads that cache, so the view and the cache must exist before
 * initViews runs. A getUserType2() value of 4 is treated as logged out. In that case the login
 * button is shown, and most rows open a login prompt instead of their screen. The status-switch
 * screen is started with request code 100, and onActivityResult reopens MainActivity when the user
 * type has changed. The share popup is built on first use and then reused.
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
import com.peldelia.returntrip.app.ui.AboutActivity;
import com.peldelia.returntrip.app.ui.AddressListNormalActivity;
import com.peldelia.returntrip.app.ui.AgreementActivity;
import com.peldelia.returntrip.app.ui.CarSettingActivity;
import com.peldelia.returntrip.app.ui.ChooseStatusActivity;
import com.peldelia.returntrip.app.ui.InviteActivity;
import com.peldelia.returntrip.app.ui.LoginActivity;
import com.peldelia.returntrip.app.ui.MainActivity;
import com.peldelia.returntrip.app.ui.MessageActivity;
import com.peldelia.returntrip.app.ui.MyComplaintActivity;
import com.peldelia.returntrip.app.ui.MyWalletAtivity;
import com.peldelia.returntrip.app.ui.ScoreActivity;
import com.peldelia.returntrip.app.ui.ServiceActivity;
import com.peldelia.returntrip.app.ui.ShipperAuthenticationActivity;
import com.peldelia.returntrip.enums.CheckStatus;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.peldelia.returntrip.widget.share.SharedPopWindow;
import com.squareup.picasso.Picasso;

public class HomeFragment extends BaseFragment implements
		View.OnClickListener {

	/**
	 * Created on the first share tap and reused on later taps.
	 */
	SharedPopWindow sharePopWindow;
	/**
	 * Snapshot taken in onCreateView. initViews and onActivityResult read this copy, and onResume
	 * does not update it.
	 */
	UserInfoModel userModel;

	private RelativeLayout authLayout;
	private RelativeLayout walletLayout;
	private RelativeLayout carSourceLayout;
	private RelativeLayout invitationLayout;
	private RelativeLayout agreementLayout;
	private RelativeLayout serviceLayout;
	private RelativeLayout settingLayout;
	private RelativeLayout scoreLayout;
	private RelativeLayout arbitrationLayout;
	private RelativeLayout userCenterLayout;
	private RelativeLayout messageLayout;
	private RelativeLayout shareLayout;
	private RelativeLayout aboutLayout;

	private TextView nameText;
	private TextView statusText;

	private TextView certText;
	private TextView addressText;

	private CircleImageView avatarView;

	private Button loginButton;

	@Override
	protected void initViews() {
		avatarView = (CircleImageView) findViewById(R.id.car_user_icn);
		nameText = (TextView) findViewById(R.id.car_user_name);
		statusText = (TextView) findViewById(R.id.tv_states);

		authLayout = (RelativeLayout) findViewById(R.id.rl_authentication);
		walletLayout = (RelativeLayout) findViewById(R.id.rl_my_wallet);
		carSourceLayout = (RelativeLayout) findViewById(R.id.rl_car_source);
		invitationLayout = (RelativeLayout) findViewById(R.id.rl_invitation);
		agreementLayout = (RelativeLayout) findViewById(R.id.rl_agreement);
		serviceLayout = (RelativeLayout) findViewById(R.id.rl_customer_service);
		settingLayout = (RelativeLayout) findViewById(R.id.rl_setting);
		loginButton = (Button) findViewById(R.id.btn_login);
		certText = (TextView) findViewById(R.id.tv_contification);
		addressText = (TextView) findViewById(R.id.tv_address);
		scoreLayout = (RelativeLayout) findViewById(R.id.rl_score);
		messageLayout = (RelativeLayout) findViewById(R.id.rl_message);
		arbitrationLayout = (RelativeLayout) findViewById(R.id.rl_arbitration);
		userCenterLayout = (RelativeLayout) findViewById(R.id.rl_user_center);
		shareLayout = (RelativeLayout) findViewById(R.id.rl_shared);
		aboutLayout = (RelativeLayout) findViewById(R.id.rl_about_us);

		certText.setText("实名认证");
		addressText.setText("常用地址");

		statusText.setText(CheckStatus.labelOf(userModel.getCheckStatus()));

		// 未登录
		if (AppContext.getInstance().getUserType2() == 4) {
			// This branch is the logged-out case: only the login button is visible, and the avatar
			// and name are left unset.
			loginButton.setVisibility(View.VISIBLE);
			nameText.setVisibility(View.GONE);
		}
		// 已登录
		else {
			// The switch-status row gets its listener only here, for logged-in users, because
			// bindClickListeners does not include it. onClick still checks the user type again.
			rootView.findViewById(R.id.rl_switch_status).setOnClickListener(
					this);
			loginButton.setVisibility(View.GONE);
			nameText.setVisibility(View.VISIBLE);
			// Picasso shows the default image while the photo loads, and keeps it if loading
			// fails.
			Picasso.with(getActivity())
					.load(ImageUrlUtils.getImageUrl(userModel.getPhoto()))
					.placeholder(R.mipmap.default_img_normal)
					.error(R.mipmap.default_img_normal).into(avatarView);
			// The phone number is what fills the name slot.
			nameText.setText(userModel.getPhone());
		}
	}

	@Override
	protected void bindClickListeners() {
		avatarView.setOnClickListener(this);
		authLayout.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		carSourceLayout.setOnClickListener(this);
		invitationLayout.setOnClickListener(this);
		agreementLayout.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		scoreLayout.setOnClickListener(this);
		arbitrationLayout.setOnClickListener(this);
		userCenterLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
	}

	@Override
	protected void setupRefreshAndBanner() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			UserInfoModel userinfo = AppContext.getInstance().getUserInfo();
			if (resultCode == Activity.RESULT_OK) {
				// The cached getUserType() must be non-null, since equals is called on it.
				if (!userModel.getUserType().equals(userinfo.getUserType())) {
					Bundle bundle = new Bundle();
					bundle.putString("action", "我");
					openActivity(bundle, MainActivity.class);
				}

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// Opens login only while the type is still 4; a tap at any other time is ignored.
			if (AppContext.getInstance().getUserType2() == 4) {
				openActivity(null, LoginActivity.class);
			}
			break;
		case R.id.rl_switch_status:
			if (AppContext.getInstance().getUserType2() != 4) {
				// Started from the fragment with code 100, so the result comes back to this
				// fragment's onActivityResult.
				startActivityForResult(new Intent(getActivity(),
						ChooseStatusActivity.class), 100);
			} else {
				showLoginRequiredDialog();
			}

			break;
		case R.id.rl_authentication:
			// 未登录
			if (AppContext.getInstance().getUserType2() == 4) {
				showLoginRequiredDialog();
			}
			// 已登录
			else {
				Intent intent = new Intent(getActivity(),
						ShipperAuthenticationActivity.class);
				// Started through the host activity, so the code-100 result is delivered to the
				// activity's onActivityResult rather than straight to this fragment.
				getActivity().startActivityForResult(intent, 100);
			}
			break;
		case R.id.rl_my_wallet:
			if (AppContext.getInstance().getUserType2() == 4) {
				showLoginRequiredDialog();
			}
			// 已登录
			else {
				openActivity(null, MyWalletAtivity.class);
			}
			break;
		case R.id.rl_car_source:
			if (AppContext.getInstance().getUserType2() == 4) {
				showLoginRequiredDialog();
			}
			// 已登录
			else {
				openActivity(null, AddressListNormalActivity.class);
			}
			break;
		case R.id.rl_message:
			if (AppContext.getInstance().getUserType2() == 4) {
				showLoginRequiredDialog();
			}
			// 已登录
			else {
				openActivity(null, MessageActivity.class);
			}
			break;
		case R.id.rl_invitation:
			if (AppContext.getInstance().getUserType2() == 4) {
				showLoginRequiredDialog();
			}
			// 已登录
			else {
				openActivity(null, InviteActivity.class);
			}
			break;

		case R.id.rl_agreement:
			openActivity(null, AgreementActivity.class);
			break;

		case R.id.rl_customer_service:
			openActivity(null, ServiceActivity.class);
			break;

		case R.id.rl_arbitration:
			if (AppContext.getInstance().getUserType2() == 4) {
				showLoginRequiredDialog();
			}
			// 已登录
			else {
				openActivity(null, MyComplaintActivity.class);
			}
			break;
		case R.id.rl_score:
			openActivity(null, ScoreActivity.class);
			break;
		case R.id.rl_setting:
			if (AppContext.getInstance().getUserType2() == 4) {
				showLoginRequiredDialog();
			}
			// 已登录
			else {
				openActivity(null, CarSettingActivity.class);
			}
			break;
		case R.id.rl_shared:

			// 初始化分享弹出窗
			if (sharePopWindow == null) {
				// Built once with a fixed title and link on the first tap; later taps reuse the
				// same popup.
				sharePopWindow = new SharedPopWindow(getActivity(), "示例货运",
						"https://www.baidu.com", "");
			}
			// 显示分享窗
			sharePopWindow.show();

			break;
		case R.id.rl_user_center:
			// The user-center row opens the same AgreementActivity as the agreement row.
			openActivity(null, AgreementActivity.class);
			break;
		case R.id.rl_about_us:
			openActivity(null, AboutActivity.class);
			break;
		}

	}

	/**
	 * Caches the user info before inflating. The layout is inflated with a null parent, so its
	 * root layout params are not resolved against the container.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		userModel = AppContext.getInstance().getUserInfo();
		rootView = inflater.inflate(R.layout.fragment_home_goods, null);

		return rootView;
	}

	@Override
	public void onResume() {
		// userModel is not refreshed here. A status changed on another screen shows in the label,
		// but the cached copy keeps the old value for onActivityResult.
		super.onResume();
		// Re-applies the label each time the page comes back, from the current user info.
		statusText.setText(CheckStatus.labelOf(AppContext.getInstance().getUserInfo().getCheckStatus()));
	}

	/**
	 * Shared prompt for every account-only row when the user type is 4.
	 */
	private void showLoginRequiredDialog() {
		showConfirmDialog("需登陆后才可操作", "取消", "登陆");
	}

	/**
	 * Builds a new dialog on each call. The right label is the positive button, which opens
	 * LoginActivity through LoginClickListener. The left label is the negative button, bound to
	 * CancelClickListener.
	 */
	private void showConfirmDialog(String message, String left, String right) {
		CustomAlertDialog dialog = new CustomAlertDialog(activity).build()
				.setMessage(message)
				.setPositiveButton(right, new LoginClickListener(this))
				.setNegativeButton(left, new CancelClickListener(this));
		dialog.show();
	}

}
