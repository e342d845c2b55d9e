// Stand-in for Bundler's @Required annotation.
package in.workarounds.bundler.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Required {
    boolean value() default true;
}
