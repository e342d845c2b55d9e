// Stand-in for Bundler's @Arg annotation (the generated *Bundler classes are in the source).
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Arg {
    boolean required() default true;

    boolean optional() default false;

    boolean nullable() default false;
}
