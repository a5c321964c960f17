/*
 * Feeds a ViewPager one full-screen ImageView per drawable id. instantiateItem inflates
 * swipe_layout, sets image_resourses[position], adds the view to the container and returns that
 * same view as the page key. isViewFromObject then matches keys by identity, and destroyItem
 * removes the view again.
 */
package belvenia.lovewords;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pager adapter for DetailsActivity: one full-screen page per drawable id, page n showing
 * image_resourses[n].
 */
public class CustomSwipeAdapter extends PagerAdapter {

	public int[] image_resourses;
	private Context ctx;

	public CustomSwipeAdapter(Context ctx, int[] image_resourses) {
		this.ctx = ctx;
		this.image_resourses = image_resourses;
	}

	@Override
	public int getCount() {
		return image_resourses.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// attachToRoot is false because the view is added explicitly below. With true, inflate
		// would return the container rather than the ImageView, and the cast would fail.
		ImageView imageView = (ImageView) LayoutInflater.from(ctx)
		.inflate(R.layout.swipe_layout, container, false);
		imageView.setImageResource(image_resourses[position]);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
