package com.peldelia.returntrip.app.ui;

/**
 * 提现（卡类型不为2的银行卡），与WithdrawActivity相同
 */
public class WithdrawActivity2 extends WithdrawActivity {
}
