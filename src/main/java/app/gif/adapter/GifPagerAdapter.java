package app.gif.adapter;

import c.m.a.h_2;
import c.m.a.o;

/**
 * Adds nothing beyond passing fm to the superclass constructor.
 */
public class GifPagerAdapter extends o  {

    public GifPagerAdapter(h_2 fm) {
        super(fm);
    }
}
