package com.lorbedor.presentation.ui.cooperation;

import static org.junit.Assert.assertEquals;

import com.lorbedor.data.model.local.CooperationModelCardData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The cooperation tab shows its cards in the order saved on the edit-card screen, without
 * the cards the user hid and without those of the suites the company forbids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewCooperationFragmentV5Test {

    private static List<Integer> types(List<CooperationModelCardData> cards) {
        List<Integer> out = new ArrayList<>();
        for (CooperationModelCardData card : cards) {
            out.add(card.mDataType);
            assertEquals(0, card.mStatus);
        }
        return out;
    }

    @Test
    public void savedOrderIsKept() {
        assertEquals(Arrays.asList(3, 1, 4, 2),
                types(NewCooperationFragmentV5.buildCards("3,1,4,2", new ArrayList<Integer>(), null)));
        assertEquals(Arrays.asList(1, 2, 3, 4),
                types(NewCooperationFragmentV5.buildCards(CooperationModelCardData.getDefaultSort(), new ArrayList<Integer>(), "")));
    }

    @Test
    public void hiddenCardsAndForbiddenSuitesAreLeftOut() {
        // Suite 1 is the post feed, 3 the calendar; the user hid the knowledge card.
        assertEquals(Arrays.asList(2),
                types(NewCooperationFragmentV5.buildCards("1,2,3,4", Arrays.asList(4), "1|3")));
    }
}
