package injection;

import injecttype.InjectType;
import injector.Injector;

/**
 * Base of the generated "*Injection" classes: each copies the named route parameters of its target
 * (a Fragment or an Activity) into the target's fields through an {@link Injector}.
 *
 * @param <T> the class the injection fills
 */
public abstract class AbstractInjection<T> {

    /** Whether the target is a Fragment or an Activity. */
    public abstract InjectType getType();

    public abstract void inject(Object target, Injector injector);
}
