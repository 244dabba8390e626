#!/usr/bin/env python3
"""A stand-in for the app's API server, which can't be had here: a small working replacement.

It serves the API that api/APIService.java calls, from memory: accounts and the tokens it gave
out, teams and their members, connection requests and status lines. Every answer is JSON
{"status": <HTTP code>, "data": ...}; an error is {"status": <code>, "data": {"status": "error",
"message": <text>}}.

Usage: python3 stubs/api_server.py [PORT]   (listens on 127.0.0.1; port 0 takes a free one)
It prints the port it listens on as its first line.
"""
import itertools
import json
import secrets
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

lock = threading.Lock()
ids = itertools.count(1)  # one id sequence shared by every kind of record
users = {}      # id -> user, with its password
tokens = {}     # access token -> user id
teams = {}      # id -> {"id", "name", "owner_id", "members": [user ids]}
requests = {}   # id -> {"id", "requested_by", "requested_from", "status"}
statuses = {}   # user id -> {"id", "team_id", "user_id", "message"}


class ApiError(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code


def public(user):
    return {k: v for k, v in user.items() if k != "password"}


def email_owner(email):
    return next((u for u in users.values() if u["email"].lower() == email.lower()), None)


def signed_in(user):
    token = secrets.token_hex(20)
    tokens[token] = user["id"]
    return {"profile": public(user),
            "auth": {"access_token": token, "token_type": "Bearer", "expires_in": 86400}}


def pending(by, to):
    return next((r for r in requests.values()
                 if r["requested_by"] == by and r["requested_from"] == to and not r["status"]), None)


def connected(a, b):
    return any(r["status"] and {r["requested_by"], r["requested_from"]} == {a, b}
               for r in requests.values())


def connect_status(me, other):
    if connected(me, other):
        return "connected"
    if pending(me, other):
        return "sent"
    if pending(other, me):
        return "received"
    return "none"


def register(body, _me, _query):
    fields = ["first_name", "last_name", "email", "password", "platform", "timezone"]
    if any(not str(body.get(f) or "").strip() for f in fields):
        raise ApiError(422, "All fields are required")
    if email_owner(body["email"]):
        raise ApiError(422, "The email has already been taken")
    user_id, team_id = next(ids), next(ids)
    teams[team_id] = {"id": team_id, "name": f"{body['first_name']} {body['last_name']}'s team",
                      "owner_id": user_id, "members": [user_id]}
    users[user_id] = {"id": user_id, "first_name": body["first_name"], "last_name": body["last_name"],
                      "email": body["email"], "password": body["password"], "picture": None,
                      "timezone_id": body["timezone"], "default_team": team_id}
    return signed_in(users[user_id])


def signin(body, _me, _query):
    user = email_owner(str(body.get("email") or ""))
    if user is None or user["password"] != body.get("password"):
        raise ApiError(401, "Invalid email or password")
    return signed_in(user)


def account(_body, me, _query):
    return public(me)


def update_account(body, me, _query):
    edits = {f: str(body.get(f) or "").strip() for f in ("first_name", "last_name", "email")}
    if not all(edits.values()):
        raise ApiError(422, "First name, last name and email are required")
    owner = email_owner(edits["email"])
    if owner is not None and owner["id"] != me["id"]:
        raise ApiError(422, "The email has already been taken")
    me.update(edits)
    return public(me)


def view_teams(_body, me, _query):
    return [{k: v for k, v in t.items() if k != "members"}
            for t in teams.values() if me["id"] in t["members"]]


def workspace(_body, me, query):
    team = next((t for t in teams.values() if str(t["id"]) == query.get("team_id", [""])[0]), None)
    if team is None or me["id"] not in team["members"]:
        raise ApiError(404, "Team not found")
    return [{"user": public(users[uid]), "status": statuses.get(uid, {}).get("message")}
            for uid in team["members"]]


def send_request(body, me, _query):
    to = body.get("requested_from")
    if to == me["id"] or to not in users:
        raise ApiError(422, "No such user to connect with")
    if connect_status(me["id"], to) != "none":
        raise ApiError(422, "A request is already pending or you are connected")
    request_id = next(ids)
    requests[request_id] = {"id": request_id, "requested_by": me["id"], "requested_from": to,
                            "status": False}
    return requests[request_id]


def received_requests(_body, me, _query):
    return [{"id": r["id"], "requested_by": {"user": public(users[r["requested_by"]]),
                                             "connect_status": "pending"}}
            for r in requests.values() if r["requested_from"] == me["id"] and not r["status"]]


def accept(body, me, _query):
    request = requests.get(body.get("member_request_id"))
    if request is None or request["requested_from"] != me["id"] or request["status"]:
        raise ApiError(404, "Request not found")
    request["status"] = True
    members = teams[users[request["requested_by"]]["default_team"]]["members"]
    if me["id"] not in members:
        members.append(me["id"])
    return request


def search(_body, me, query):
    keyword = (query.get("keyword") or [""])[0].lower()
    return [{"user": public(u), "connect_status": connect_status(me["id"], u["id"])}
            for u in users.values()
            if u["id"] != me["id"] and any(keyword in u[f].lower() for f in ("first_name", "last_name", "email"))]


def update_status(body, me, _query):
    status = statuses.get(me["id"]) or {"id": next(ids), "team_id": me["default_team"],
                                        "user_id": me["id"]}
    status["message"] = body.get("message")
    statuses[me["id"]] = status
    return status


# (method, path) -> (handler, whether it needs a signed-in caller)
ROUTES = {
    ("POST", "/api/users/register"): (register, False),
    ("POST", "/api/users/signin"): (signin, False),
    ("GET", "/api/users/account"): (account, True),
    ("POST", "/api/users/update"): (update_account, True),
    ("GET", "/api/teams/viewall"): (view_teams, True),
    ("GET", "/api/teams/workspace"): (workspace, True),
    ("POST", "/api/users/send_request"): (send_request, True),
    ("GET", "/api/users/requests"): (received_requests, True),
    ("POST", "/api/users/accept"): (accept, True),
    ("GET", "/api/users/search"): (search, True),
    ("POST", "/api/teams/update"): (update_status, True),
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.handle_call("GET")

    def do_POST(self):
        self.handle_call("POST")

    def handle_call(self, method):
        url = urlparse(self.path)
        try:
            route = ROUTES.get((method, url.path))
            if route is None:
                raise ApiError(404, "Not found")
            handler, needs_auth = route
            length = int(self.headers.get("Content-Length") or 0)
            try:
                body = json.loads(self.rfile.read(length)) if length else {}
            except ValueError:
                raise ApiError(400, "The body is not JSON")
            with lock:
                me = None
                if needs_auth:
                    header = self.headers.get("Authorization") or ""
                    user_id = tokens.get(header[len("Bearer "):]) if header.startswith("Bearer ") else None
                    if user_id is None:
                        raise ApiError(401, "Unauthenticated")
                    me = users[user_id]
                code, data = 200, handler(body, me, parse_qs(url.query))
        except ApiError as e:
            code, data = e.code, {"status": "error", "message": str(e)}
        payload = json.dumps({"status": code, "data": data}).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8000), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
