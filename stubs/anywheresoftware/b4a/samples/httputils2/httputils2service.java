// Stand-in for HttpUtils2's service module (anywheresoftware.b4a.samples.httputils2): the type only;
// httpjob sends its own requests.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
