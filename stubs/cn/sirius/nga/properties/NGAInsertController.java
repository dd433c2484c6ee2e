// Stand-in for the UC ad SDK: not the vendor's code; a loaded insert ad.
package cn.sirius.nga.properties;

public class NGAInsertController extends NGAdController {

	NGAInsertController(NGAdListener listener) {
		super(listener);
	}
}
