/*
 * Component turning RequestParams into a RequestResult through one method.
 */
package unnamed;

public interface Requester extends Component {
  RequestResult request(RequestParams storeField);
}
