/*
 * Creates the pager's fragments on demand for a FragmentPagerAdapter.
 */
package app.gif.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.gif.fragment.GifListFragment;
import app.gif.fragment.ImageListFragment;

/**
 * The gallery's two pages: the GIF list first, then the image list.
 */
public class GifPagerAdapter extends FragmentPagerAdapter  {

    public GifPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the image list. FragmentPagerAdapter calls this only
        // when it holds no fragment for a position, so each call builds a new fragment.
        return position == 0 ? new GifListFragment() : new ImageListFragment();
    }

    @Override
    public int getCount() {
        // This count must match the two cases that getItem distinguishes.
        return 2;
    }
}
