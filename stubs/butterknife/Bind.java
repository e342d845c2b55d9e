// Stand-in for ButterKnife 7's @Bind annotation (absent in the served 8.x); binding is done by the $$ViewBinder classes.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target(ElementType.FIELD) public @interface Bind { int[] value(); }
