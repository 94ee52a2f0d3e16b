// Stand-in for the native templates' style object (ad service, not served), under the name its
// callers use.
package d.c.b.a.a;

public class a {
}
