// Stand-in for the B4A runtime's object wrapper (outside code that no registry serves).
package anywheresoftware.b4a;

/** Holds one Android object for the B4A code. */
public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	@SuppressWarnings("unchecked")
	public void setObject(Object object) {
		this.object = (T) object;
	}

	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
		wrapper.setObject(object);
		return wrapper;
	}
}
