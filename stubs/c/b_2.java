package c;

/** Stand-in for dagger's MembersInjector marker. */
public interface b_2<T> {
}
