/*
 * Adds nothing to ApiInitParam; it gives this module its own initialisation parameter type.
 */
package com.velvalia.hcicloudsdk.common.mt;

import com.velvalia.hcicloudsdk.common.ApiInitParam;

public class MtInitParam extends ApiInitParam {

}
