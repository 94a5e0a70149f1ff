/*
 * Adds nothing to ApiInitParam; it gives this module its own initialisation parameter type.
 */
package com.velvalia.hcicloudsdk.common.kb;

import com.velvalia.hcicloudsdk.common.ApiInitParam;

public class KbInitParam extends ApiInitParam {
}
