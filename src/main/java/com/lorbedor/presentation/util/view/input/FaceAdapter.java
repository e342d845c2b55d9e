/*
 * Grid adapter for the emoji panel that turns each ChatEmoji into a cell. getView inflates one of
 * two cell layouts depending on type and caches the cell's views in a ViewHolder. It then fills
 * the image in one of three ways: the delete key, an empty filler cell, or a real emoji.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class FaceAdapter extends BaseAdapter {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_BEAR = 2;

    private LayoutInflater inflater;
    private List<ChatEmoji> data;
    /**
     * The count is fixed at construction from the list size, so later changes to the list don't
     * change getCount.
     */
    private int size = 0;
    private int type;

    public FaceAdapter(Context context, List<ChatEmoji> list, int type) {
        inflater = LayoutInflater.from(context);
        this.data = list;
        this.size = list.size();
        this.type = type;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatEmoji name = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Any type other than TYPE_BEAR uses the normal cell layout.
            if (type != TYPE_BEAR) {
                convertView = inflater.inflate(R.layout.item_face, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.item_face_bear, parent, false);
            }

            holder.rlContainer = (RelativeLayout) convertView.findViewById(R.id.rl_expression_container);
            holder.item_iv_face = (ImageView) convertView.findViewById(R.id.item_iv_face);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The delete key shows its own resource with no cell background.
        if (name.equals(SmileyParser.getDeleteSmiley())) {
            convertView.setBackgroundResource(0);
            holder.item_iv_face.setImageResource(name.getId());
        } else if (TextUtils.isEmpty(name.getCharacter())) {
            convertView.setBackgroundResource(0);
            holder.item_iv_face.setImageDrawable(null);
        } else {
            // Entries without a key are set directly and then loaded through the image loader;
            // keyed entries are loaded as a bitmap.
            if (TextUtils.isEmpty(name.key)) {
                holder.item_iv_face.setImageResource(name.getId());
                ImageLoader.displayImage(convertView.getContext(), name.getId(), holder.item_iv_face);
            } else {
                ImageLoader.displayImageAsBitmap(convertView.getContext(), name.getId(), holder.item_iv_face);
            }

        }
        return convertView;
    }

    class ViewHolder {
        public RelativeLayout rlContainer;
        public ImageView item_iv_face;
    }

}
