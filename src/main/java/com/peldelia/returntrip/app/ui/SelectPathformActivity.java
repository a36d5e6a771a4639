/*
 * Lets the user pick land or sea transport for publishing goods and opens the matching publish
 * activity for a result with request code 100. When that child returns RESULT_OK, this page passes
 * RESULT_OK to its own caller without data and closes. Every exit (title back, hardware back,
 * success) finishes with the activity_hold/activity_out_top animation, the reverse of the
 * enter_top animation used when a child opens.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.OnLeftClickListener;
import com.peldelia.returntrip.widget.TitleBar;

/**
 * 发布货源选择运输方式
 */
public class SelectPathformActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 回调成功
		if (resultCode == RESULT_OK) {
			// requestCode isn't checked, so any child result of RESULT_OK ends this page, and the
			// child's data is not forwarded.
			setResult( RESULT_OK);
			finish( );
			// Called after finish so the exit uses these animations instead of the default ones.
			SelectPathformActivity.this.overridePendingTransition(R.anim.activity_hold, R.anim.activity_out_top);
		}

	}

    @Override
    public void onClick(View v) {
       // Any click other than the land button opens the sea flow. Only the land and sea buttons
       // have this listener.
       if(v.getId() == R.id.btn_publish_land){
    		Intent landInt = new Intent(this,PublishGoodsActivity.class);
    		startActivityForResult(landInt, 100);
    		SelectPathformActivity.this.overridePendingTransition(R.anim.activity_enter_top, R.anim.activity_hold);
    	}else {
    		Intent seaInt = new Intent(this,PublishGoodsBySeaActivity.class);
    		startActivityForResult(seaInt, 100);
    		SelectPathformActivity.this.overridePendingTransition(R.anim.activity_enter_top, R.anim.activity_hold);
		}
    	
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_pathform);
		TitleBar titleBar = (TitleBar) findViewById(R.id.title);
		// The button listeners are attached only when the title bar is found, so without it
		// neither button responds.
		if(titleBar != null){
			titleBar.setTitle("选择运输方式");
			titleBar.setBackBtn(new OnLeftClickListener() {
				
				@Override
				public void onAction() {
					finish();
					SelectPathformActivity.this.overridePendingTransition(R.anim.activity_hold, R.anim.activity_out_top);
				}
			});
			findViewById(R.id.btn_publish_land).setOnClickListener(this);
			findViewById(R.id.btn_publish_sea).setOnClickListener(this);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so the custom exit animation replaces the default back
		// behaviour.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			SelectPathformActivity.this.overridePendingTransition(R.anim.activity_hold, R.anim.activity_out_top);
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}

	}

}
