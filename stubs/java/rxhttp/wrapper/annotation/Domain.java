/* Stand-in for RxHttp's @Domain (not served): marks a static String field holding a base URL. RxHttp's
   annotation processor would make a setDomainTo<name>IfAbsent() method from each mark; the replacement
   RxHttp class has those methods written out for the app's marked fields (UrlConfig). */
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface Domain {

    /** The <name> of the setDomainTo<name>IfAbsent() method made from the field. */
    String name();
}
