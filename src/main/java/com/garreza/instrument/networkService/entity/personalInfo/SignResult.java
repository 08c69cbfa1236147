/*
 * A single private int with no constructor or accessors declared here.
 */
package com.garreza.instrument.networkService.entity.personalInfo;

public class SignResult {
    /**本次签到获得积分**/
    private int integralGot;
}
