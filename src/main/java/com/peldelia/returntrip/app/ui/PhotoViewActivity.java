/*
 * Shows the photos passed as the "photos" string-list extra in a swipeable pager, opening at the
 * "cur_item" index. Without extras the pager gets no adapter.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.PhotoViewPager;

import java.util.List;

public class PhotoViewActivity extends BaseActivity {
	PhotoViewPager photoPager;
	int currentItem = 0;
	List<String> photos = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_photoview);
		showTitle("浏览图片");
		photoPager = findView(R.id.vp_photoView);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			photos = bundle.getStringArrayList("photos");
			photoPager.setAdapter(new PhotoPagerAdapter(this, this, photos));
			// getInt returns 0 when "cur_item" is missing, and setCurrentItem runs after the
			// adapter is set, so the pager has pages to select from.
			currentItem  = bundle.getInt("cur_item");
			photoPager.setCurrentItem(currentItem);
		}
	}
}
