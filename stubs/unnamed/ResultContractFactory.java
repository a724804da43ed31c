/* Stand-in for androidx.activity.result.contract.ActivityResultContracts, by kind: 2 request one
 * permission, 4 start an intent sender for its result. */
package unnamed;

public class ResultContractFactory extends ActivityResultContract {

    public ResultContractFactory(byte kind) {
        super(kind);
    }
}
