// Stand-in for the B4A runtime's exception wrapper (outside code that no registry serves).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
}
