/*
 * Fast-scroll title bubble for the artist list that shows one character for each
 * ManageArtistsIndexGroup section.
 */
package com.zalnevan.music.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;

public class ManageArtistsSectionTitleIndicator extends SectionTitleIndicator<ManageArtistsIndexGroup> {

	public ManageArtistsSectionTitleIndicator(Context context) {
		super(context);
	}

    public ManageArtistsSectionTitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManageArtistsSectionTitleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	@Override
	public void setSection(ManageArtistsIndexGroup section) {
		// Only the first character of the group's name becomes the title text.
		setTitleText(section.getName().charAt(0) + "");
	}
}
