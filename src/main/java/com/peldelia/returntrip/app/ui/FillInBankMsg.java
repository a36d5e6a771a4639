/*
 * Shows the bank-card details form. It reads the card number and the user card number from the
 * launching intent, looks up the bank name from the first six digits and displays it. The next
 * step is left to BankInfoNextClickListener, which receives this activity and can read its
 * package-visible fields.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.utils.BankCardFormatter;
import com.peldelia.returntrip.widget.TitleBar;

/**
 * 填写银行卡的信息
 */
public class FillInBankMsg extends BaseActivity {

	private TitleBar mTitleBar;
	String cardNumber;
	String userCardNumber;
	String extraInfo;
	private TextView cardType;
	private Button btn_next;
	 EditText phoneEdittext;

	private void initViews() {
		mTitleBar = findView(com.peldelia.returntrip.R.id.title);
		mTitleBar.setTitle("填写银行卡信息");
		mTitleBar.setBackBtn2FinishPage(this);
		cardType = findView(com.peldelia.returntrip.R.id.tv_card_type);
		btn_next = findView(com.peldelia.returntrip.R.id.btn_next);
		phoneEdittext= findView(com.peldelia.returntrip.R.id.ed_phone_number);
		// Precondition: the intent carries a cardNumber extra at least six characters long, or the
		// substring call below throws.
		cardNumber = getIntent().getStringExtra("cardNumber");
		userCardNumber = getIntent().getStringExtra("userCardNumber");
		//获取卡号前6位
		char[] ch = cardNumber.substring(0, 6).toCharArray();
		//查询卡名
		String cardName = BankCardFormatter.getBankName(ch, 0);
		cardType.setText(cardName);
		btn_next.setOnClickListener(new BankInfoNextClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.peldelia.returntrip.R.layout.activity_bankmsg);
		initViews();
	}

}
