/*
 * The constructor inflates the row and enables link handling once. bind then fills the title and
 * the content from the component, with empty text whenever the mobile settings, title or value are
 * missing.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

/**
 * Rich text component of a custom page: its title (when the mobile layout shows it) and its HTML
 * value shown as styled text with working links.
 */
public class CustomPageRichTextViewHolder extends RecyclerView.ViewHolder {

    TextView mTvTitle;
    TextView mTvContent;

    public CustomPageRichTextViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_text, parent, false));
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        // Without a LinkMovementMethod, links in the spans built by Html.fromHtml would be shown
        // but would not respond to taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bind(CustomPageData.CustomPageComponent component) {
        // Missing mobile settings hide the title and also leave it blank.
        mTvTitle.setVisibility(component.mobile != null && component.mobile.titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(component.mobile != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
        // An empty value sets empty text rather than parsing it, so a reused row never keeps old
        // content.
        mTvContent.setText(TextUtils.isEmpty(component.value) ? "" : Html.fromHtml(component.value));
    }
}
