/*
 * ViewPager adapter that builds one ImageView per page. Each page loads baseUrl plus that image's
 * smallUrl through the shared ImageLoader. Pages are created when the pager asks and removed from
 * the container when destroyed. The page object is the view itself, which is why isViewFromObject
 * compares identity.
 */
package com.branevel.daoci.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branevel.daoci.R;
import com.branevel.daoci.bean.Detial;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<Detial.Image> images;
    private String baseUrl;
    private Context context;

    public ImagePagerAdapter(Context context, String baseUrl, List<Detial.Image> images) {
        this.images = images;
        this.baseUrl = baseUrl;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
       
        // The placeholder background stays behind the image while it loads.
        iv.setBackgroundResource(R.drawable.placeholder);
        // Plain concatenation: baseUrl must end where smallUrl begins, for example a prefix ending
        // in "/" plus "a.jpg".
        ImageLoader.getInstance().displayImage(baseUrl + images.get(position).smallUrl, iv);
        container.addView(iv);
        return iv;

    }
}
