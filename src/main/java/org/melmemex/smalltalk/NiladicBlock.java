/*
 * Zero-argument block with unwind protection through ensure and ifCurtailed, and exception
 * handling through on_do with a one-argument handler block.
 */
package org.melmemex.smalltalk;

public interface NiladicBlock extends NiladicValuable {
	boolean $class = true;

	Any						ensure(NiladicBlock unwindBlock);
	Any						ifCurtailed(NiladicBlock curtailBlock);
	Any						on_do(ExceptionSelector exceptionSelector, MonadicBlock handlerBlock);

	interface			mClass extends		NiladicValuable.mClass {
	}
}
