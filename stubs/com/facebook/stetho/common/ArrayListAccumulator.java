// Stand-in for Stetho's ArrayListAccumulator: a plain ArrayList.
package com.facebook.stetho.common;

import java.util.ArrayList;

public class ArrayListAccumulator<E> extends ArrayList<E> {
}
