// Stand-in for the card-stack view's CardAdapter: the cards' views, count and order.
package me.brucezz.cardstackview;

import android.view.View;
import android.view.ViewGroup;

public abstract class CardAdapter {
    public abstract View getView(View oldView, int position, ViewGroup parent);

    public abstract int getItemCount();

    public abstract int getOrder(int position);
}
