/*
 * Holds an OCR text-match score along with the index of the matched item. Sorting sorts these
 * objects from best to worst match.
 */
package com.lorbedor.data.model.net.worksheet;

public class WorkSheetOcrMatchPercentText implements Comparable<WorkSheetOcrMatchPercentText> {
    public double percent;
    public double minPercent;
    public int index;

    public WorkSheetOcrMatchPercentText(double mPercent, double mMinPercent, int mIndex) {
        percent = mPercent;
        minPercent = mMinPercent;
        index = mIndex;
    }

    /**
     * Sorts in descending order by percent and breaks ties with minPercent, also in descending
     * order. For example, with this=(0.8, 0.5) and o=(0.9, 0.1) the result is 1, so o comes first.
     * The index is never compared.
     */
    @Override
    public int compareTo(WorkSheetOcrMatchPercentText o) {
        if (o.percent > percent) {
            return 1;
        } else if (o.percent == percent) {
            if (o.minPercent > minPercent) {
                return 1;
            } else if (o.minPercent == minPercent) {
                return 0;
            }
        }
        // This return is reached when o has the lower percent, or when the percents are equal and
        // o has the lower minPercent.
        return -1;
    }
}
