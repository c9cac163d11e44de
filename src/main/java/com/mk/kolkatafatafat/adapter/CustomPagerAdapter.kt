/*
 * Supplies a ViewPager with one card per news feed entry, showing the game name and an image
 * picked from the winner code. instantiateItem inflates and fills a card, adds it to the container
 * and returns the card view itself as the page key; destroyItem and isViewFromObject depend on
 * that key being the view.
 */
package com.mk.kolkatafatafat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.model.NewsFeedList

class CustomPagerAdapter(
    private val context: Context, private val listNewsFeedList: List<NewsFeedList>
) : PagerAdapter() {
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return listNewsFeedList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val newsFeedLayout = inflater.inflate(R.layout.viewpager_card_layout, container, false)
        val txtView: TextView = newsFeedLayout.findViewById(R.id.tv_newsfeed)
        val imgBidImage: ImageView = newsFeedLayout.findViewById(R.id.img_bid_image)
        txtView.text = listNewsFeedList[position].gameName + ", winning result is"

        // Substrings are checked in the order L7, BS, RS, so a winner value such as "L7_BS" shows
        // the seven image, and a value matching none gets the not-applicable icon; a null
        // gameWinner throws here.
        if (listNewsFeedList[position].gameWinner!!.contains("L7")) {
            imgBidImage.setImageResource(R.drawable.seven)
        } else if (listNewsFeedList[position].gameWinner!!.contains("BS")) {
            imgBidImage.setImageResource(R.drawable.blackpan)
        } else if (listNewsFeedList[position].gameWinner!!.contains("RS")) {
            imgBidImage.setImageResource(R.drawable.redpan)
        } else {
            imgBidImage.setImageResource(R.drawable.ic_not_applicable)
        }
        // The adapter contract leaves adding the page to instantiateItem and removing it to
        // destroyItem.
        container.addView(newsFeedLayout, 0)
        return newsFeedLayout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
