/*
 * Declares the custom permission name for JPush messages as a constant.
 */
package com.zalvivik.blackboard;

public final class  Manifest {

	public static final class permission 
	{
        public static final String JPUSH_MESSAGE =
                "com.zalvivik.blackboard.permission.JPUSH_MESSAGE";
	}
}
