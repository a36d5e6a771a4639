/*
 * Sits between a LoopViewPager and the listener its users register, converting adapter positions
 * to real positions with toRealPosition before passing events on. When the pager comes to rest on
 * the first or last adapter page, it jumps without animation to the matching real page, which
 * makes the pages loop. lastPosition drops repeated selections of the same real page.
 */
package com.peldelia.returntrip.widget;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class LoopPageChangeListener implements OnPageChangeListener {
		final LoopViewPager pager;
		private float lastOffset;
		private float lastPosition;

		LoopPageChangeListener(LoopViewPager pager) {
			this.pager = pager;
			lastOffset = -1;
			lastPosition = -1;
		}

		// page selected
		@Override
		public void onPageSelected(int post) {
			int position = pager.adapter.toRealPosition(post);
			// lastPosition starts at -1, so the first selection of a real page is forwarded. Later
			// selections that map to the same real page are not.
			if (lastPosition != position) {
				lastPosition = position;
				if (pager.outerPageChangeListener != null) {
					pager.outerPageChangeListener.onPageSelected(position);
				}
			}
		}

		// page scrolled
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			int position = arg0;
			if (pager.adapter != null) {
				position = pager.adapter.toRealPosition(position);
				// The jump happens only when the offset is zero on this and the previous callback,
				// so the scroll has settled, and only on the first or last adapter page. It goes
				// to the real position without animation.
				if (arg1 == 0 && lastOffset == 0
						&& (arg0 == 0 || arg0 == pager.adapter.getCount() - 1)) {
					pager.setCurrentItem(position, false);
				}
			}
			lastOffset = arg1;
			if (pager.outerPageChangeListener != null) {
				// On the last real page, a scroll past halfway is reported as page 0 and otherwise
				// as the last page with zero offset, so outer listeners see a wrap to the first
				// page. For example, with 4 real pages and offset 0.7 on page 3, they receive (0,
				// 0, 0).
				if (position != pager.adapter.getRealCount() - 1) {
					pager.outerPageChangeListener.onPageScrolled(position, arg1, arg2);
				} else {
					if (arg1 > 0.5) {
						pager.outerPageChangeListener.onPageScrolled(0, 0, 0);
					} else {
						pager.outerPageChangeListener.onPageScrolled(position, 0, 0);
					}
				}
			}
		}

		// scroll state changed
		@Override
		public void onPageScrollStateChanged(int position) {
			if (pager.adapter != null) {
				int curr = pager.getCurrentItem();
				int lastReal = pager.adapter.toRealPosition(curr);
				// Once scrolling goes idle on an edge page, the current item is swapped for its
				// real position without animation.
				if (position == ViewPager.SCROLL_STATE_IDLE
						&& (curr == 0 || curr == pager.adapter.getCount() - 1)) {
					pager.setCurrentItem(lastReal, false);
				}
			}
			if (pager.outerPageChangeListener != null) {
				pager.outerPageChangeListener.onPageScrollStateChanged(position);
			}
		}
	}
