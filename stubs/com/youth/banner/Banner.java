package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.List;

/** Stand-in for the banner library: pages through its images. */
public class Banner extends ViewPager {
  /**
   * The delay is fixed here, whereas the library's setDelayTime can change it.
   */
  private static final long DELAY = 3000;
  private ImageLoader imageLoader;
  private List<?> images;

  public Banner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Banner setImageLoader(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
    return this;
  }

  public Banner setImages(List<?> images) {
    this.images = images;
    return this;
  }

  public Banner start() {
    setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return images.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageLoader.displayImage(container.getContext(), images.get(position), imageView);
        container.addView(imageView);
        return imageView;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    postDelayed(this::turnPage, DELAY);
    return this;
  }

  private void turnPage() {
    // Wraps from the last image back to the first with a visible scroll, where the library loops
    // seamlessly.
    setCurrentItem((getCurrentItem() + 1) % images.size());
    postDelayed(this::turnPage, DELAY);
  }
}
