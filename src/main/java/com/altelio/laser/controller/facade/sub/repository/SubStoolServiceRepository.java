/*
 * Declares no members, so this Spring repository bean carries only what SupperFacade provides.
 */
package com.altelio.laser.controller.facade.sub.repository;

import com.altelio.laser.controller.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class SubStoolServiceRepository extends SupperFacade {
}
