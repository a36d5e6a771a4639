/*
 * Bank-card entry screen that shows the current user's nickname as the holder name and takes the
 * card and user numbers in edit fields. The next step is left to BankCardSubmitListener, which is
 * given this activity.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.widget.TitleBar;

public class AddBankCardActivity extends BaseActivity {

    private TitleBar titleBar;

    /** 银行卡 */
    EditText cardNumberEdit;

    /** 姓名 */
    private TextView usernameText;

    /**
     * The edit fields and the two pending strings are package-visible, so helper classes in this
     * package that hold the activity can reach them.
     */
    EditText userNumberEdit;

    /** 下一步 */
    private Button nextButton;


    String pendingUserNumber;
    String pendingCardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiivty_addbankcard);
        initViews();
    }

    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setTitle("添加银行卡");
        titleBar.setBackBtn2FinishPage(this);
        cardNumberEdit = findView(R.id.ed_card_number);
        usernameText = findView(R.id.tv_username);
        userNumberEdit = findView(R.id.ed_user_number);
        nextButton = findView(R.id.btn_next);
        usernameText.setText(AppContext.getInstance().getUserInfo().getNickName());
        nextButton.setOnClickListener(new BankCardSubmitListener(this));
    }

}
