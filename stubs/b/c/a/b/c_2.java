// Stand-in for the keep-alive library: the app's callback, told when the service works.
package b.c.a.b;

public interface c_2 {

    void onWorking();
}
