// Stand-in for DSBridge (not served): answers a page's call, once in the end or as progress on the way.
package wendu.dsbridge;

public interface CompletionHandler {
    void complete(String retValue);

    void complete();

    void setProgressData(String value);
}
