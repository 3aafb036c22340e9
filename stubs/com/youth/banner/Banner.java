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

/**
 * Stand-in for the banner library: a ViewPager of its images, each shown through the ImageLoader,
 * that turns to the next page every DELAY milliseconds once started.
 */
public class Banner extends ViewPager {
  private static final long DELAY = 3000;
  private ImageLoader imageLoader;
  private List<?> images;
  private final Runnable turn = this::turnPage;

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
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageLoader.displayImage(container.getContext(), images.get(position), imageView);
        container.addView(imageView);
        return imageView;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    postDelayed(turn, DELAY);
    return this;
  }

  private void turnPage() {
    setCurrentItem((getCurrentItem() + 1) % images.size());
    postDelayed(turn, DELAY);
  }

  @Override
  protected void onDetachedFromWindow() {
    removeCallbacks(turn);
    super.onDetachedFromWindow();
  }
}
