/*
 * Checks that CustomPageRichTextViewHolder.bind converts the component's HTML into styled text in
 * tv_content and shows tv_title only when mobile.titleVisible is set. Binding the same component
 * twice checks that each bind applies the title visibility again instead of keeping the earlier
 * state.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A rich text component of a custom page shows its HTML as styled text, under its title
 * when the mobile layout shows the title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomPageRichTextViewHolderTest {

    @Test
    public void showsHtmlAsTextAndTheTitleOnlyWhenAsked() {
        // A bare FrameLayout is enough as the parent view for building the holder.
        CustomPageRichTextViewHolder holder = new CustomPageRichTextViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        CustomPageData.CustomPageComponent component = new CustomPageData.CustomPageComponent();
        // Type 2 is what the test sets for a rich text component; only bind's output is checked.
        component.type = 2;
        component.value = "<p>Opening <b>hours</b></p>";
        component.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
        component.mobile.title = "Notice";

        // titleVisible is still unset here, while a title is already present.
        holder.bind(component);
        TextView title = (TextView) holder.itemView.findViewById(R.id.tv_title);
        // The tags are dropped and only their text remains; trim removes the line breaks the
        // paragraph tag leaves around it.
        assertEquals("Opening hours", ((TextView) holder.itemView.findViewById(R.id.tv_content)).getText().toString().trim());
        // A title that is set stays hidden while titleVisible is unset.
        assertEquals(View.GONE, title.getVisibility());

        component.mobile.titleVisible = true;
        // Rebinding the same component object after the flip must show the title.
        holder.bind(component);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Notice", title.getText().toString());
    }
}
